package classfile;

public interface ClassConstants {
	public static final int MAGIC = 0xcafebabe;

	public static final int CONSTANT_Utf8 = 1;
	public static final int CONSTANT_Unicode = 2;
	public static final int CONSTANT_Integer = 3;
	public static final int CONSTANT_Float = 4;
	public static final int CONSTANT_Long = 5;
	public static final int CONSTANT_Double = 6;
	public static final int CONSTANT_Class = 7;
	public static final int CONSTANT_String = 8;
	public static final int CONSTANT_Fieldref = 9;
	public static final int CONSTANT_Methodref = 10;
	public static final int CONSTANT_InterfaceMethodref = 11;
	public static final int CONSTANT_NameAndType = 12;
	public static final int ACC_PUBLIC = 0x0001; // Declared public; may be accessed from outside its package.
	public static final int ACC_PRIVATE = 0x0002; // Declared private; usable only within the defining class.
	public static final int ACC_PROTECTED = 0x0004; // Declared protected; may be accessed within subclasses.
	public static final int ACC_STATIC = 0x0008; // Declared static.
	public static final int ACC_FINAL = 0x0010; // Declared final; no subclasses allowed.
	public static final int ACC_SYNCHRONIZED = 0x0020; // Declared synchronized; invocation is wrapped by a
	// monitor use.
	public static final int ACC_VOLATILE = 0x0040; // Declared volatile; cannot be cached.
	public static final int ACC_TRANSIENT = 0x0080; // Declared transient; not written or read by a persistent object
	// manager.
	public static final int ACC_NATIVE = 0x0100; // Declared native; implemented in a language other than Java.
	public static final int ACC_INTERFACE = 0x0200; // Is an interface, not a class.
	public static final int ACC_ABSTRACT = 0x0400; // Declared abstract; may not be instantiated.

}
