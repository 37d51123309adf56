package drawdata;

/**
 * One message of the draw push socket, as handed to each DrawingResultListener: its data is the
 * DrawData that DrawDataParser read from the frame.
 */
public class DrawEvent {

    private final Object data;

    public DrawEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
