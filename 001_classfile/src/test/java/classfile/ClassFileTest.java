/*
 * Checks the classfile reader and writer mainly by round trips: reading bytes into a ClassFile and
 * writing it back must give the same bytes, for every class compiled from the main sources, for
 * the nested Sample class and for the java.base module-info. Other tests walk Sample's
 * ConstantPool to check decoded values, the two slots taken by long and double entries, the Code
 * attribute and its exception table, invokedynamic and method handle entries, and the lookup
 * helpers. Streams built with head() check that malformed input is refused with a ClassFormatError
 * that carries an exact message.
 */
package classfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ClassFileTest {

  /** Compiled into the test classes: long and double constants, a string
    * constant, a method reference, a method that catches and a lambda. */
  static class Sample {
    /**
     * As static final constants, these give the class exactly one LongInfo and one DoubleInfo,
     * which is what the wide-constant test counts.
     */
    static final long BIG = 1234567890123L;
    static final double HALF = 0.25;

    /**
     * The tests rely on this body: maxStack 1, maxLocals 2 (this and the caught exception), one
     * exception table entry for RuntimeException, the single string constant "hello" and one
     * method reference to trim.
     */
    String greet() {
      try {
        return "hello".trim();
      } catch (RuntimeException e) {
        return null;
      }
    }

    Runnable later() {
      // The lambda produces the one InvokeDynamicInfo, whose name is "run", along with the
      // MethodHandleInfo entries of its bootstrap.
      return () -> greet();
    }
  }

  static ClassFile read(byte[] bytes) throws IOException {
    return new ClassFile(new ClassInput(new ByteArrayInputStream(bytes)));
  }

  static byte[] write(ClassFile classFile) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    classFile.writeTo(new ClassDataOutputStream(out));
    return out.toByteArray();
  }

  static byte[] sampleBytes() throws IOException {
    // The name has no leading slash, so it resolves inside Sample's own package directory,
    // classfile.
    InputStream in = Sample.class.getResourceAsStream("ClassFileTest$Sample.class");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[4096];
    // read returns -1 at the end of the stream; with a 4096-byte buffer it never returns 0 before
    // that.
    for (int n; (n = in.read(buf)) > 0;)
      out.write(buf, 0, n);
    in.close();
    return out.toByteArray();
  }

  /**
   * Returns the first method whose name entry equals name, and fails the test if there is none.
   */
  static MemberInfo method(ClassFile classFile, String name) {
    MemberInfoList methods = classFile.getMethods();
    for (int i = 0; i < methods.size(); i++)
      if (classFile.getConstantPool().getUtf8(methods.getMember(i).nameIndex).equals(name))
        return methods.getMember(i);
    throw new AssertionError("no method " + name);
  }

  @Test
  public void everyClassOfTheBuildWritesBackTheSameBytes() throws IOException {
    List<File> files = new ArrayList<File>();
    // The path is relative to the working directory. Requiring more than 25 files makes the test
    // fail on an empty or wrong directory instead of passing on nothing.
    collect(new File("target/classes"), files);
    assertTrue(files.size() > 25);
    for (File f : files) {
      byte[] bytes = Files.readAllBytes(f.toPath());
      FileInputStream in = new FileInputStream(f);
      ClassFile classFile = new ClassFile(new ClassInput(in));
      in.close();
      // The file path serves as the assertion message, so a failure names the class whose bytes
      // differ.
      assertArrayEquals(f.getPath(), bytes, write(classFile));
    }
  }

  static void collect(File dir, List<File> files) {
    for (File f : dir.listFiles())
      if (f.isDirectory()) collect(f, files);
      else if (f.getName().endsWith(".class")) files.add(f);
  }

  @Test
  public void readsCodeExceptionTableAndWideConstants() throws IOException {
    byte[] bytes = sampleBytes();
    ClassFile classFile = read(bytes);
    ConstantPool pool = classFile.getConstantPool();
    // 52 is the Java 8 class file version, so Sample must be compiled for that target.
    assertEquals(0xCAFEBABE, classFile.magic);
    assertEquals(52, classFile.majorVersion);
    assertEquals("classfile/ClassFileTest$Sample", classFile.getClassName());
    assertEquals(0, classFile.getInterfaces().indices.length);
    assertEquals(2, classFile.getFields().size());

    int longs = 0, doubles = 0;
    // Pool index 0 is unused, so the scan starts at 1. The slot after a LongInfo or DoubleInfo
    // must be null, since each of these entries takes two indices.
    for (int i = 1; i < pool.size(); i++) {
      Object entry = pool.elementAt(i);
      if (entry instanceof LongInfo) {
        assertEquals(1234567890123L, ((LongInfo) entry).value);
        assertNull(pool.elementAt(i + 1));
        longs++;
      } else if (entry instanceof DoubleInfo) {
        assertEquals(0.25, ((DoubleInfo) entry).value, 0);
        assertNull(pool.elementAt(i + 1));
        doubles++;
      }
    }
    assertEquals(1, longs);
    assertEquals(1, doubles);

    // Code must be greet's first attribute. Its first nested attribute must be LineNumberTable, so
    // the test classes have to be compiled with line numbers.
    AttributeInfo attribute = method(classFile, "greet").getAttributes().getAttribute(0);
    assertEquals("Code", pool.getUtf8(attribute.getNameIndex()));
    CodeAttribute code = (CodeAttribute) attribute;
    assertEquals(1, code.maxStack);
    assertEquals(2, code.maxLocals);
    assertTrue(code.code.length > 0);
    assertEquals(1, code.exceptionTable.count);
    assertEquals("java/lang/RuntimeException", pool.getClassName(code.exceptionTable.catchTypes[0]));
    assertTrue(code.exceptionTable.handlerPcs[0] < code.code.length);
    assertEquals("LineNumberTable", pool.getUtf8(code.attributes.getAttribute(0).getNameIndex()));

    // Writing back after all the reads above must still give the original bytes.
    assertArrayEquals(bytes, write(classFile));
  }

  @Test
  public void newerConstantKindsAreReadAndWrittenBack() throws Exception {
    byte[] bytes = sampleBytes();
    ConstantPool pool = read(bytes).getConstantPool();
    int calls = 0, handles = 0;
    for (int i = 1; i < pool.size(); i++) {
      Object entry = pool.elementAt(i);
      if (entry instanceof InvokeDynamicInfo) {
        // Follows nameAndTypeIndex to the call site's NameAndTypeInfo; "run" is the Runnable
        // method the lambda implements.
        NameAndTypeInfo site = (NameAndTypeInfo) pool.elementAt(((InvokeDynamicInfo) entry).nameAndTypeIndex);
        assertEquals("run", pool.getUtf8(site.nameIndex));
        calls++;
      } else if (entry instanceof MethodHandleInfo)
        handles++;
    }
    assertEquals(1, calls);
    assertTrue(handles > 0);

    // The jrt: file system reads java.base's module-info from the running runtime; its pool holds
    // ModuleInfo and PackageInfo entries, which ordinary classes do not have.
    byte[] module = Files.readAllBytes(Paths.get(URI.create("jrt:/java.base/module-info.class")));
    ClassFile moduleInfo = read(module);
    assertEquals("module-info", moduleInfo.getClassName());
    boolean modules = false, packages = false;
    for (Object entry : moduleInfo.getConstantPool()) {
      modules |= entry instanceof ModuleInfo;
      packages |= entry instanceof PackageInfo;
    }
    assertTrue(modules && packages);
    assertArrayEquals(module, write(moduleInfo));
  }

  @Test
  public void constantPoolLookUpsGiveTheNamesTheClassHolds() throws IOException {
    ClassFile classFile = read(sampleBytes());
    ConstantPool pool = classFile.getConstantPool();
    // getClassName turns the this_class index into the internal name, with slashes and $.
    assertEquals("classfile/ClassFileTest$Sample", pool.getClassName(classFile.thisClassIndex));
    MemberInfo greet = method(classFile, "greet");
    assertEquals("()Ljava/lang/String;", pool.getUtf8(greet.descriptorIndex));

    int strings = 0, refs = 0;
    for (int i = 1; i < pool.size(); i++) {
      Object entry = pool.elementAt(i);
      if (entry instanceof StringInfo) {
        // getStringValue takes the index of the StringInfo itself, not of its Utf8 entry.
        assertEquals("hello", pool.getStringValue(i));
        strings++;
      } else if (entry instanceof MethodRefInfo && pool.getMemberName(i).equals("trim")) {
        assertEquals("java/lang/String", pool.getMemberClassName(i));
        assertEquals("()Ljava/lang/String;", pool.getMemberDescriptor(i));
        refs++;
      }
    }
    assertEquals(1, strings);
    assertEquals(1, refs);
  }

  /** A class file with magic, versions, the constant pool
    * 1 Utf8 "A", 2 Class A, 3 Utf8 "Code", 4 Utf8 "X",
    * access flags, this and super class, no interfaces, no fields. */
  static DataOutputStream head(ByteArrayOutputStream bytes, int magic) throws IOException {
    // Writes in class file layout. writeUTF emits the two-byte length that a Utf8 entry needs, and
    // bytes 1 and 7 are the tags of the Utf8 and Class entries listed above.
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeInt(magic);
    out.writeShort(0);
    out.writeShort(52);
    // A pool count of 5 declares entries 1 to 4.
    out.writeShort(5);
    out.writeByte(1); out.writeUTF("A");
    out.writeByte(7); out.writeShort(1);
    out.writeByte(1); out.writeUTF("Code");
    out.writeByte(1); out.writeUTF("X");
    out.writeShort(ClassConstants.ACC_PUBLIC);
    // this class is entry 2 and super class is 0; then 0 interfaces and 0 fields. The caller
    // appends the method count onward.
    out.writeShort(2);
    out.writeShort(0);
    out.writeShort(0);
    out.writeShort(0);
    return out;
  }

  /**
   * If read returns, fail() throws an AssertionError, which the catch does not take because it is
   * not a ClassFormatError.
   */
  static void assertRefused(byte[] bytes, String message) throws IOException {
    try {
      read(bytes);
      fail("read " + message);
    } catch (ClassFormatError e) {
      assertEquals(message, e.getMessage());
    }
  }

  @Test
  public void malformedClassFilesAreRefused() throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Only the magic number differs from a valid head.
    head(bytes, 0xCAFEBABF);
    assertRefused(bytes.toByteArray(), "Not a java class file (magic number mismatch)");

    bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeInt(0xCAFEBABE);
    out.writeShort(0);
    // A pool count of 2 declares one entry, and its tag 14 is not a constant pool tag.
    out.writeShort(53);
    out.writeShort(2);
    out.writeByte(14);
    out.writeShort(0);
    out.writeShort(1);
    assertRefused(bytes.toByteArray(), "Invalid constant pool type: 14");

    bytes = new ByteArrayOutputStream();
    out = head(bytes, 0xCAFEBABE);
    // No methods, then one class attribute named by entry 4, "X", whose length -1 as a signed int
    // must be refused.
    out.writeShort(0);
    out.writeShort(1);
    out.writeShort(4);
    out.writeInt(-1);
    assertRefused(bytes.toByteArray(), "Invalid attribute length: -1");

    bytes = new ByteArrayOutputStream();
    out = head(bytes, 0xCAFEBABE);
    // One method: flags 0, name and descriptor both entry 1, and one attribute named by entry 3,
    // "Code", of length 12. Inside it come max_stack 1, max_locals 1 and a code length of 0x10000,
    // that is 65536, which is one more than a code length may be.
    out.writeShort(1);
    out.writeShort(0);
    out.writeShort(1);
    out.writeShort(1);
    out.writeShort(1);
    out.writeShort(3);
    out.writeInt(12);
    out.writeShort(1);
    out.writeShort(1);
    out.writeInt(0x10000);
    assertRefused(bytes.toByteArray(), "Invalid code length: 65536");
  }
}
