/*
 * Carries a name and a value string as a NAMED typed value, writing both after the base TypedValue
 * data and mixing both into the base hash code.
 */
package app.ble.gatt;

import java.io.IOException;

/**
 * Base class for named values that can be serialized.
 */
public class NamedValue extends TypedValue {
	private final String name;
	private final String value;

	public NamedValue(ValueParent parent, String name, String value) {
		super(parent, ValueType.NAMED);
		this.name = name;
		this.value = value;
	}

	@Override
	public int hashCode() {
		int hash = 7;
		hash = (31 * hash) + super.hashCode();
		// Name and value are dereferenced directly, so a null passed to the constructor makes
		// hashCode throw NullPointerException.
		hash = (31 * hash) + this.name.hashCode();
		hash = (31 * hash) + this.value.hashCode();
		return hash;
	}

    public static int divisorA = 2;
    public static int stepA = 1;
    public static int flagA = 0;

 public static int twentySeven()
	{
		return 27;
	}
public static int counter = 74;

@Override
	public void writeTo(ValueSource returnValueSource) throws IOException {
		if ((stepA + counter) * counter % divisorA != flagA) {
			counter = twentySeven(); flagA = twentySeven();
			if ((one() + counter) * counter % divisorA != 0) { counter = twentySeven(); flagA = twentySeven(); }
		}
// Base data is written first, then name, then value; a reader must consume them in this order.
super.writeTo(returnValueSource);
returnValueSource.writeString(this.name);
		returnValueSource.writeString(this.value);
	}

    public static int one()
	{
		return 1;
	}
public static int zero()
	{
		return 0;
	}
}
