/*
 * Writes class file data through a DataOutputStream, sending indices, access flags and bounded
 * indices out as two-byte big-endian shorts and the magic number as a four-byte int.
 */
package classfile;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ClassDataOutputStream
  extends DataOutputStream
  implements ClassDataOutput {
  public ClassDataOutputStream(OutputStream out)
    throws IOException { super(out); }
  public void writeIndex(int i) throws IOException {
    writeShort(i);
  }
  
  public void writeAccessFlags(int i) throws IOException {
    writeShort(i);
  }

  public void writeMagic(int magic) throws IOException {
    writeInt(magic);
  }
  
  public void writeBoundedIndex(int i, int b) throws IOException {
    writeShort(i);
  }
}
