import classfile.ClassDataOutputStream;
import classfile.ClassFile;
import classfile.ClassInput;
import classfile.ConstantPool;
import classfile.MemberInfo;
import classfile.MemberInfoList;

import java.awt.Font;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/* Reads the class file named by the first argument, lists its name,
fields and methods in a TextEditorPanel, and writes the class back
out to the file named by the second argument.
 */

public class ClassFileExample {
  public static void main(String args[]) throws IOException {
    if (args.length < 2) {
      System.out.println("usage: ClassFileExample in.class out.class");
      return;
    }
    ClassInput in = new ClassInput(new FileInputStream(args[0]));
    ClassFile classFile = new ClassFile(in);
    in.close();
    ConstantPool pool = classFile.getConstantPool();

    TextEditorPanel panel =
      new TextEditorPanel(args[0], new Font("Monospaced", Font.PLAIN, 12));
    panel.appendText("class " + pool.getClassName(classFile.thisClassIndex));
    list(panel, "field ", classFile.getFields(), pool);
    list(panel, "method ", classFile.getMethods(), pool);
    panel.setVisible(true);

    ClassDataOutputStream out =
      new ClassDataOutputStream(new FileOutputStream(args[1]));
    classFile.writeTo(out);
    out.close();
  }

  static void list(TextEditorPanel panel, String kind,
                   MemberInfoList members, ConstantPool pool) {
    for (int i = 0; i < members.size(); i++) {
      MemberInfo m = members.getMember(i);
      panel.appendText(kind + pool.getUtf8(m.nameIndex) + " "
                       + pool.getUtf8(m.descriptorIndex));
    }
  }
}
