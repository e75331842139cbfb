package classfile;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ClassInput extends DataInputStream implements ClassDataInput {

	public ClassInput(InputStream arg0) throws IOException {
		super(arg0);
	}

	@Override
	public short readShortField() throws IOException {
		return readShort();
	}

	@Override
	public short readShortEntry() throws IOException {
		return readShort();
	}

	@Override
	public short readShortAt(int index) throws IOException {
		return readShort();
	}

	@Override
	public int readIntValue() throws IOException {
		return readInt();
	}

}
