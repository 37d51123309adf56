/*
 * Contract for a text value that exposes its string, copies itself and tests list membership.
 */
package text.value;

public interface Value {
	boolean isInList(final String content);
	String getValue();
	Value copy();
	@Override
	String toString();
}
