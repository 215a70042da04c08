// Stand-in for Fabric Loader's KnotClassLoader: loads the game and the mods itself, each class passed through Mixin's transformer.
package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;
import java.io.InputStream;

final class KnotClassLoader extends ClassLoader {
    /** The JDK, the libraries, the test runner and the loader itself come from the parent, as in Fabric Loader. */
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "kotlin.", "org.spongepowered.",
        "org.objectweb.asm.", "com.google.", "org.slf4j.", "org.junit.", "org.opentest4j.", "org.apiguardian.",
        "net.fabricmc.loader.", "net.fabricmc.api."};

    KnotClassLoader(ClassLoader parent) {
        super("knot", parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            byte[] bytes = parentFirst(name) ? null : readClass(getParent(), name);
            if (bytes == null) return getParent().loadClass(name);
            bytes = MixinServiceKnot.transformer.transformClassBytes(name, name, bytes);
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    boolean isLoaded(String name) {
        return findLoadedClass(name) != null;
    }

    private static boolean parentFirst(String name) {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }

    /** Reads through the parent's resources, which also serve a class path given in a manifest-only jar. */
    static byte[] readClass(ClassLoader parent, String name) {
        try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }
}
