/*
 * Patches the compiled LogisticsCenter class in place with ASM. main collects the route-table
 * class files under the routes folder and turns their names into sorted class names. It then
 * rewrites loadRouterMap so that each void return is preceded by one static register(String) call
 * per name. The list must be complete before reader.accept runs, because the method visitor reads
 * it while emitting code.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What Android's build does with ARouter's register plugin applied: each compiled route table of
 * com/alibaba/android/arouter/routes (ARouter$$Root$$*, ARouter$$Providers$$*,
 * ARouter$$Interceptors$$*) gets a register(name) call at the end of
 * LogisticsCenter.loadRouterMap, so ARouter.init loads them without scanning the dex files.
 * Argument: the classes folder.
 */
public class ARouterRegister {
    private static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws Exception {
        Path classes = Paths.get(args[0]);
        List<String> tables = new ArrayList<>();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(classes.resolve("com/alibaba/android/arouter/routes"))) {
            for (Path p : dir) {
                String name = p.getFileName().toString();
                // Matches names like ARouter$$Root$$app.class; ARouter$$Group$$app.class and the
                // nested ARouter$$Root$$app$1.class are skipped, because the last part may hold no
                // dollar sign.
                if (name.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class")) {
                    // Dropping the six characters of ".class" leaves the class name, e.g.
                    // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
                    tables.add("com.alibaba.android.arouter.routes." + name.substring(0, name.length() - 6));
                }
            }
        }
        // Directory order is unspecified, so sorting keeps the output stable between runs;
        // Interceptors sort before Providers, which sort before Root.
        Collections.sort(tables);
        Path center = classes.resolve(CENTER + ".class");
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        // Flag 0 makes ASM compute neither max stack nor frames, which is why visitMaxs is raised
        // by hand below.
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM8, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                if (!name.equals("loadRouterMap")) {
                    return mv;
                }
                return new MethodVisitor(Opcodes.ASM8, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        // Every plain RETURN gets the calls, so a method with two void returns
                        // gets two copies; an empty list inserts nothing.
                        if (opcode == Opcodes.RETURN) {
                            for (String table : tables) {
                                super.visitLdcInsn(table);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        // Each LDC pushes one string that register pops, so one slot is enough: a
                        // max stack of 0 becomes 1, and 3 stays 3.
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        // The class is replaced where it lies, so a second run over the same folder reads the
        // patched class and adds the calls again.
        Files.write(center, writer.toByteArray());
    }
}
