// Stand-in for the host that loads the mod, as Fabric Loader would: boots the real Mixin library with
// each mixins config that fabric.mod.json names, then defines the game, Zenith and mod classes through
// Mixin's transformer. main(gameDir) starts the game so and plays the example session in it.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Loader extends ClassLoader {
    // The rest (the JDK, Mixin, ASM, Gson, JUnit, FabricLoader) is left to the parent.
    private static final List<String> GAME = List.of("net.minecraft.", "dev.shadowsoffire.", "com.lorvivio.", "example.");
    private static IMixinTransformer transformer;

    private Loader() {
        super(LoaderMixinService.CLASS_PATH);
    }

    public static void main(String[] args) throws Exception {
        Map<String, Object> session = run(Path.of(args.length > 0 ? args[0] : "run"), "example.Session");
        session.forEach((key, result) -> System.out.println(key + ": " + result));
    }

    // Starts the game in the folder and calls the named Callable in it.
    @SuppressWarnings("unchecked")
    public static <T> T run(Path gameDir, String callable) throws Exception {
        FabricLoader.getInstance().setGameDir(gameDir);
        return ((Callable<T>) boot().loadClass(callable).getConstructor().newInstance()).call();
    }

    // Mixin boots once a JVM; a later start reuses it.
    private static synchronized Loader boot() throws Exception {
        if (transformer != null) return new Loader();
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        try (Reader mod = new InputStreamReader(LoaderMixinService.CLASS_PATH.getResourceAsStream("fabric.mod.json"))) {
            for (JsonElement config : JsonParser.parseReader(mod).getAsJsonObject().getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = ((LoaderMixinService) MixinService.getService()).createTransformer();
        return new Loader();
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (GAME.stream().noneMatch(name::startsWith)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                byte[] bytes = transformer.transformClassBytes(name, name, LoaderMixinService.classBytes(name));
                type = defineClass(name, bytes, 0, bytes.length);
            }
            return type;
        }
    }
}
