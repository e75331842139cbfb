package classfile;

import java.io.DataInput;
import java.io.IOException;

/** This interface specifies the DataInput methods required
  * to implement the binary java classfile specification.
  * There should be one implementation of this interface for
  * every class that implements DataInput.  The methods 
  * readIndex(), readAccessFlags(), and readMagic() should
  * do the same thing as the appropriate DataInput readShort() 
  * or readInt() method unless a given version of the classfile
  * spec requires something different.  readBoundedIndex 
  * should behave like readIndex, except that it should do
  * some error checking, and throw a ClassFormatError if an
  * unacceptable value is read.  
  */

public interface ClassDataInput extends DataInput {
      
  /** Read an unsigned index into a table of some sort from the
    * classfile data input stream.  Should return a signed short.
    * The contents of these indices should be runtime constants.
    */
  public short readIndex()
    throws IOException;
    
  /** Read an access flags bitfield from the classfile data
    * input stream.  Should return a signed short.
    */
  public short readAccessFlags()
    throws IOException;
    
  /** Read an index that should lie below the given bound.
    */

  public short readBoundedIndex(int bound)
    throws IOException;
				
  /** Read the magic number at the start of a class file.
    */
  public int readMagic()
    throws IOException;
}
