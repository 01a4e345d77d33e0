/*
 * Keeps string settings in an insertion-ordered map and persists them as key=value lines in a file
 * under the config directory. Callers fill defaults with setValue, call load to overwrite them
 * with what the file holds, then save to write the merged map back. The typed getters read from
 * the same map, stripping spaces and splitting lists on commas.
 */
package com.welvavik.flatworld;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.LinkedHashMap;

/**
 * @Function: To change config file & common methods.
 */
public class Config {
    private File configFile;
    /**
     * Iteration order here is the order save writes lines, and a key that is overwritten by load
     * keeps its original position.
     */
    private LinkedHashMap<String, String> configMap = new LinkedHashMap<String, String>();

    public Config(String fileName) {
        // The file lives at config/<fileName>.cfg relative to the working directory, for example
        // config/com.welvavik.flatworld.cfg for the mod ID.
        this.configFile = new File("config" + File.separator + fileName + ".cfg");
    }

    public boolean save() {
        try {
            File configDir = new File("config");
            if (!configDir.exists()) {
                configDir.mkdirs();
            }
            if (!configFile.exists()) {
                configFile.createNewFile();
            }
            // FileWriter truncates the file, so afterwards it holds exactly the current map.
            BufferedWriter bw = new BufferedWriter(new FileWriter(configFile));
            for (String key : configMap.keySet()) {
                bw.write(key + "=" + configMap.get(key));
                bw.newLine();
            }
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean load() {
        try {
            try (BufferedReader br = new BufferedReader(new FileReader(configFile))) {
                for (String line; (line = br.readLine()) != null; ) {
                    // Only the first two pieces count: a line with no "=" is skipped, "a=b=c"
                    // stores b, and keys absent from the file keep their earlier values.
                    String[] keyValue = line.split("=");
                    if (2 <= keyValue.length) {
                        configMap.put(keyValue[0], keyValue[1]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // Basic methods group
    public <K, V> void setValue(K key, V value) {
        this.configMap.put(key.toString(), value.toString());
    }
    public <K, V> void setValue(K key, V[] value) {
        // Joins with commas, e.g. {"bedrock","water","lava"} becomes bedrock,water,lava; at least
        // one element is required.
        String joined = value[0].toString();
        for (int i = 1; i < value.length; i++) {
            joined += "," + value[i];
        }
        setValue(key, joined);
    }

    public <K> String getString(K key) {
        // Removes every space, so "a, b" reads back as "a,b"; the key must already be in the map.
        return this.configMap.get(key.toString()).replace(" ", "");
    }
    public <K> boolean getBoolean(K key) {
        return "true".equals(getString(key));
    }
    public <K> int getInt(K key) throws NumberFormatException {
        return Integer.parseInt(getString(key));
    }
    public <K> String[] getStringArray(K key) {
        return getString(key).split(",");
    }
    // Basic methods group
}
