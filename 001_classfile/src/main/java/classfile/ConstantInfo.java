package classfile;

import java.io.IOException;

/** The base abstract class for ConstantPoolInfo objects.
  * New kinds of constant pool structures should be modelled
  * as subclasses of this class.
  */


public abstract class ConstantInfo {
  
  /** constant pool this object is associated with.
    */
  protected ConstantPool constantPool;
  
  /** index in constant pool
    */
  protected int index;
  
  /** accessors for constantPool and index
    */
  public final ConstantPool getConstantPool(){ 
    return constantPool; 
  }
  public final int getIndex(){ 
    return index; 
  }
  public final void setIndex(int i){ 
    index=i; 
  }
  
  /** Alternate Constructor
    */    
  ConstantInfo(ConstantPool cp,int i){
    constantPool=cp; index=i;
  }
  
  /** Constructor called by sub-class constructors that read
    * from a stream; the stream itself is not read here.
    */
  ConstantInfo(ClassDataInput in,ConstantPool cp,int i){
    constantPool=cp; index=i;
  }
  
  /** Overloader for writing the classfile structure to a 
    * data output stream.
    */
  
  public abstract void writeTo(ClassDataOutput out) throws IOException;
  
  /** Returns the tag identifying the type of structure an
    * individual instance models.  Written before each entry
    * by ConstantPool.
    */
  
  public abstract int getTag();
}
