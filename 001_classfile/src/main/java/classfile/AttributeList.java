package classfile;

import java.io.IOException;
import java.util.Vector;

/** This class holds the attributes of a class, field or
  * method.  Attributes named "Code" are read as CodeAttribute
  * objects.
  */

public class AttributeList
extends Vector implements ClassConstants {

  /** backpointer to the constant pool associated with the
    * creating ClassFile object.
    */
  
  protected ConstantPool constantPool;
  
 
  /** public accessors
    */
  
  public final ConstantPool getConstantPool() { 
    return constantPool; 
  }
  
  /** Constructor, called by ClassFile.
    */
  
  public AttributeList(ClassDataInput in, ConstantPool cp) 
    throws ClassFormatError, IOException {
    super(in.readShort(),2);
    constantPool=cp;
    int count=capacity();
    for(int i=0; i<count; i++) 
      addElement(
        readAttribute(in,in.readIndex())
      );
  }
  
  public AttributeInfo readAttribute(ClassDataInput in,short i) 
    throws IOException {
    if (
      ((Utf8Info) constantPool.elementAt(i)).value.equals("Code") 
    ) return new CodeAttribute(in,i,constantPool);
    return new AttributeInfo(in,i,constantPool);
  }
  
  public final AttributeInfo getAttribute(int entry){
    return (AttributeInfo) elementAt(entry);
  }
  
  
  /** Overloader for writing the classfile structure to a data 
    * output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException {
    int count=size();
    out.writeShort(count);
    for(int i=0; i<count; i++)
      writeAttribute(out,(AttributeInfo) elementAt(i));
  }
  
  /** Overloader for writing the attribute structures to a data 
    * output stream.
    */
  
  public void writeAttribute(ClassDataOutput out,AttributeInfo a) 
    throws IOException {
    a.writeTo(out);
  }
  
}
