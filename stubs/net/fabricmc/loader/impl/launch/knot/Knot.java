// Stand-in for Fabric Loader's Knot launcher: boots Mixin, loads the game and the mods through a transforming class loader, runs the entrypoints.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Knot {
    static KnotClassLoader loader;
    private static final Map<String, List<Object>> ENTRYPOINTS = new HashMap<>();

    private Knot() {
    }

    /** Starts the game's server, or the client where the fabric.side property says "client". */
    public static void main(String[] args) throws Exception {
        EnvType side = "client".equals(System.getProperty("fabric.side")) ? EnvType.CLIENT : EnvType.SERVER;
        Class.forName("net.minecraft.server.Main", true, boot(side)).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Boots once: Mixin with every mod's mixin configs, then the mods' entrypoints, loaded through the class loader. */
    public static synchronized ClassLoader boot(EnvType side) throws Exception {
        // A second call returns the first loader, whatever side it asks for.
        if (loader != null) return loader;
        loader = new KnotClassLoader(Knot.class.getClassLoader());
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new JsonParser().parse(reader).getAsJsonObject());
            }
        }
        MixinBootstrap.init();
        for (JsonObject mod : mods) {
            if (mod.has("mixins")) {
                // A mixins entry written as an object, which Fabric Loader accepts, throws here.
                for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            }
        }
        MixinEnvironment.getDefaultEnvironment().setSide(side == EnvType.CLIENT ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        // Mixin applies the configs of the default phase only once it has moved there.
        MixinServiceKnot.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        // Every mod's main entrypoints run before any client one, as in Fabric Loader.
        for (JsonObject mod : mods) {
            for (Object entrypoint : entrypoints(mod, "main")) ((ModInitializer) entrypoint).onInitialize();
        }
        // The server side runs no "server" entrypoints, unlike Fabric Loader.
        for (JsonObject mod : side == EnvType.CLIENT ? mods : List.<JsonObject>of()) {
            for (Object entrypoint : entrypoints(mod, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        return loader;
    }

    /** The entrypoints of a kind that have been run, as Fabric Loader's getEntrypoints gives them. */
    public static List<Object> getEntrypoints(String key) {
        return ENTRYPOINTS.getOrDefault(key, List.of());
    }

    private static List<Object> entrypoints(JsonObject mod, String key) throws Exception {
        JsonObject all = mod.getAsJsonObject("entrypoints");
        List<Object> created = new ArrayList<>();
        for (JsonElement element : all != null && all.has(key) ? all.getAsJsonArray(key) : new JsonArray()) {
            JsonObject entry = element.isJsonObject() ? element.getAsJsonObject() : null;
            Class<?> type = Class.forName(entry != null ? entry.get("value").getAsString() : element.getAsString(), true, loader);
            // The Kotlin adapter hands over an object's single instance; the default one makes a new instance.
            boolean kotlin = entry != null && entry.has("adapter") && entry.get("adapter").getAsString().equals("kotlin");
            created.add(kotlin ? type.getField("INSTANCE").get(null) : type.getDeclaredConstructor().newInstance());
        }
        ENTRYPOINTS.computeIfAbsent(key, k -> new ArrayList<>()).addAll(created);
        return created;
    }
}
