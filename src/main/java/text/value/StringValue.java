/*
 * Immutable Value wrapping a non-null string, with equality and hashing based on that string and a
 * membership test against a comma-separated list.
 */
package text.value;

public class StringValue implements Value {
	private final String value;
	
	public StringValue(final String value) {
		if (value == null) throw new IllegalArgumentException();
		this.value = value;
	}
	
	@Override
	public Value copy() {
		return new StringValue(getValue());
	}
	
	@Override
	public String getValue() {
		return value;
	}
	
	@Override
	public boolean isInList(final String content) {
		// Every space is removed before splitting on commas, so "a, b" yields "a" and "b" and
		// matches the value "b"; a value that itself contains a space never matches.
		for (String str : content.replaceAll(" ", "").split(",")) {
			if (value.equals(str)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		} else if (o == null || getClass() != o.getClass()) {
			return false;
		} else {
			return value.equals(((StringValue) o).value);
		}
	}
	
	@Override
	public int hashCode() {
		return value.hashCode();
	}
	
	@Override
	public String toString() {
		return getValue();
	}
}
