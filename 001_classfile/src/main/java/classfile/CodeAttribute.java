/*
 * Reads and writes a method's Code attribute. readInfo consumes the stack and local limits, the
 * bytecode, the exception table and the nested attributes in that stream order. writeTo serializes
 * the same fields into a memory buffer first, so the attribute length is known before the
 * inherited header is written.
 */
package classfile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CodeAttribute extends AttributeInfo {
	public short maxStack;
	public short maxLocals;
	public byte[] code;
	public ExceptionTable exceptionTable;
	public AttributeList attributes;

	public CodeAttribute(ClassDataInput input, short nameIdx, ConstantPool cp) throws IOException, ClassFormatError {
		super(input, nameIdx, cp);
	}

	@Override
	public void readInfo(ClassDataInput input) throws IOException, ClassFormatError {
		maxStack = input.readShort();
		maxLocals = input.readShort();
		int codeLen = input.readInt();
		// Lengths outside 0..65535 are rejected before the array is allocated, so a corrupt length
		// such as 0x7FFFFFFF fails here instead of trying to allocate about 2 GB.
		if (codeLen < 0 || codeLen > 0xFFFF) {
			throw new ClassFormatError("Invalid code length: " + codeLen);
		}
		code = new byte[codeLen];
		readCode(input);
		exceptionTable = new ExceptionTable(input, this);
		// Nested attributes are read through the owning class file, which is reached via the
		// shared constant pool.
		attributes = constantPool.classFile.readAttributes(input);
	}

	@Override
	public void writeTo(ClassDataOutput out) throws IOException {
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream(512);
		ClassDataOutputStream infoOut = new ClassDataOutputStream(byteOut);
		infoOut.writeShort(maxStack);
		infoOut.writeShort(maxLocals);
		infoOut.writeInt(code.length);
		writeCode(infoOut);
		exceptionTable.writeTo(infoOut);
		attributes.writeTo(infoOut);
		// The buffered bytes replace info and length, so the inherited writeTo emits the real body
		// size.
		info = byteOut.toByteArray();
		length = info.length;
		super.writeTo(out);
	}

	public void writeCode(ClassDataOutput output) throws IOException, ClassFormatError {
		output.write(code);
	}

	public void readCode(ClassDataInput input) throws IOException, ClassFormatError {
		input.readFully(code);
	}

}
