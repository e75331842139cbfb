package classfile;

import java.io.DataOutput;
import java.io.IOException;

/** This interface specifies the DataOutput methods required
  * to implement the binary java classfile specification.
  * There should be one implementation of this interface for
  * every class that implements DataOutput.  The methods 
  * writeIndex(), writeAccessFlags(), and writeMagic() should
  * do the same thing as the appropriate DataOutput writeShort()
  * or writeInt() method unless a given version of the classfile
  * spec requires something different.  writeBoundedIndex
  * should behave like writeIndex, except that it should do
  * some error checking, and throw an exception if an
  * unacceptable value is to be written.  
  */

public interface ClassDataOutput extends DataOutput {
   
  /** Write an unsigned index into a table of some sort to the
    * classfile data output stream.  Takes a signed short as
    * an argument.
    */
    
  public void writeIndex(int i) 
    throws IOException;
    
  /** Write an implementation-defined bitfield to the
    * class data output stream.
    */
  public void writeAccessFlags(int flags) 
    throws IOException;

  /** Write an implementation-defined bounded index to the
    * method data output stream.
    */

  public void writeBoundedIndex(int i, int bound) 
    throws IOException;

  /** Write the magic number at the start of a class file.
    */
  public void writeMagic(int magic)
    throws IOException;
}
