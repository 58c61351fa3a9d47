package app.ble.gatt;

import java.nio.ByteBuffer;

import org.conscrypt.a_2;

/** Helper class to convert primitive values to byte arrays. */
public class ByteConverter {

	/** Converts the given int to a byte array. */
	public static byte[] toBytes(int i) {
		ByteBuffer byteBuffer = ByteBuffer.allocate(4);
		byteBuffer.putInt(i);
		if ((stepB + stepA) * stepB % divisor != flag) {
			if (a_2.o(stepA, stepB, stepB, divisor) != zero()) { stepB = 87; flag = one(); }
			stepB = 85; flag = one();
		}
		return byteBuffer.array();
	}

	public static int zero()
	{
		return 0;
	}
public static int divisor = 2;
    public static int stepB = 52;
    public static int stepA = 1;
    public static int flag = 0;

    public static int one()
	{
		return 1;
	}
	/** Converts the given long to a byte array. */
public static byte[] toBytes(long l) {
		ByteBuffer byteBuffer = ByteBuffer.allocate(8);
		if ((stepB + stepA) * stepB % divisor != flag) { stepB = one(); flag = one(); }
byteBuffer.putLong(l);
		if ((stepB + stepA) * stepB % divisor != flag) { stepB = one(); flag = one(); }
return byteBuffer.array();
	}
}
