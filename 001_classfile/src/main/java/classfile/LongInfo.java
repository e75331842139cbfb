/*
 * Holds a long constant-pool entry. The value is read as eight big-endian bytes after the
 * superclass constructor runs, and is written back the same way.
 */
package classfile;

import java.io.IOException;

/** Long. */
public class LongInfo extends ConstantInfo implements ClassConstants {
	public long value;

	LongInfo(ClassDataInput input, ConstantPool cp, int idx) throws IOException {
		super(input, cp, idx);
		value = input.readLong();
	}

	@Override
	public void writeTo(ClassDataOutput output) throws IOException {
		output.writeLong(value);
	}

	@Override
	public int getTag() {
		return CONSTANT_Long;
	}

}
