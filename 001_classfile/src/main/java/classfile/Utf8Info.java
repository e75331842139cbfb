/*
 * Holds a UTF-8 constant-pool entry, built either from a given string or from the stream. The
 * stream's readUTF and writeUTF handle its length-prefixed encoding.
 */
package classfile;

import java.io.IOException;

public class Utf8Info extends ConstantInfo implements ClassConstants {
	public String value;

	public Utf8Info(String v, ConstantPool cp, int idx) {
		super(cp, idx);
		value = v;
	}

	public Utf8Info(ClassDataInput input, ConstantPool cp, int idx) throws IOException {
		super(input, cp, idx);
		value = input.readUTF();
	}

	public void writeTo(ClassDataOutput output) throws IOException {
		output.writeUTF(value);
	}

	@Override
	public int getTag() {
		return CONSTANT_Utf8;
	}

}
