package classfile;

import java.io.IOException;

/** This class implements the exception table specified in
  * the Code Attribute. 
  */

public class ExceptionTable {
  
  /** Start, end and handler program counters and catch types
    * of each entry; the program counters are bounded by the
    * length of the code. */
  
  public short 
    startPcs[], 
    endPcs[], 
    handlerPcs[], 
    catchTypes[];
   
  /** Number of entries in this table.
    */
  
  public short 
    count; 
  
  /** backpointer to the containing CodeAttribute instance
    */
  
  protected CodeAttribute 
    codeAttribute;
    
  /** public accessors
    */
  
  public final CodeAttribute getCodeAttribute() { 
    return codeAttribute; 
  }
  
  /** Constructor, called by CodeAttribute.
    */
  
  public ExceptionTable(ClassDataInput in, CodeAttribute ca) 
  throws IOException {
    codeAttribute=ca;
    count=in.readShort();
    startPcs=new short[count];
    endPcs=new short[count];
    handlerPcs=new short[count];
    catchTypes=new short[count];
  
    int bytelenlimit=codeAttribute.code.length;
    for(int i=0; i<count; i++) {
      startPcs[i]=in.readBoundedIndex(bytelenlimit);
      endPcs[i]=in.readBoundedIndex(bytelenlimit);
      handlerPcs[i]=in.readBoundedIndex(bytelenlimit);
      catchTypes[i]=in.readIndex();
    }
  }
  
  /** Overloader for writing the classfile structure to a data 
    * output stream.
    */
  
  public void writeTo(ClassDataOutput out) 
    throws IOException {
    out.writeShort(count);
    int bytelenlimit=codeAttribute.code.length;
    for(int i=0; i<count; i++) {
      out.writeBoundedIndex(startPcs[i],bytelenlimit);
      out.writeBoundedIndex(endPcs[i],bytelenlimit);
      out.writeBoundedIndex(handlerPcs[i],bytelenlimit);
      out.writeIndex(catchTypes[i]);
    }
  }
  
}
