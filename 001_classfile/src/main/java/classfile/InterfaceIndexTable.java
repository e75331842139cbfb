package classfile;

import java.io.IOException;

/** This class implements the table of constant pool indices
  * naming the interfaces of a class.
  *      
  * Used internally during the creation of a ClassFile object.
  */

public class InterfaceIndexTable implements ClassConstants {

  /** Constant pool indices of the class entries for the
    * interfaces of the class in question.
    */
   
  public short indices[];
  
  /** backpointer to the constant pool associated with the
    * interface names.
    */
  
  protected ConstantPool constantPool;
  
  
  /** Constructor, called by ClassFile.
    */
  
  public InterfaceIndexTable(ClassDataInput in,ConstantPool cp) 
    throws ClassFormatError, IOException {
    constantPool=cp;
    indices=new short[in.readShort()];
    for(int i=0;i<indices.length;i++)
      indices[i]=in.readIndex();
  }
  
  /** Overloader for writing the classfile structure to a data 
    * output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException {
    out.writeShort(indices.length);
    for(int i=0; i<indices.length; i++){
      out.writeIndex(indices[i]);
    }
  }
}
