/*
 * Adapts a DataInputStream to the class-file reader interface. Index, access-flag and
 * bounded-index reads each take a big-endian two-byte short, and the magic read takes a four-byte
 * int.
 */
package classfile;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ClassInput extends DataInputStream implements ClassDataInput {

	public ClassInput(InputStream in) throws IOException {
		super(in);
	}

	@Override
	public short readIndex() throws IOException {
		return readShort();
	}

	@Override
	public short readAccessFlags() throws IOException {
		return readShort();
	}

	@Override
	public short readBoundedIndex(int bound) throws IOException {
		return readShort();
	}

	@Override
	public int readMagic() throws IOException {
		return readInt();
	}

}
