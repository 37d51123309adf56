package listener;

/**
 * A face picker hands the chosen face's tag, such as "[:s_101:]", to the text being edited.
 */
public interface FaceInsertListener {
    void onFaceInsert(String tag);
}
