package classfile;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ClassInput extends DataInputStream implements ClassDataInput {

	public ClassInput(InputStream arg0) throws IOException {
		super(arg0);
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
	public short readBoundedIndex(int index) throws IOException {
		return readShort();
	}

	@Override
	public int readMagic() throws IOException {
		return readInt();
	}

}
