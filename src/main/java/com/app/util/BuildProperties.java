/*
 * Reads build.prop from the system partition into a Properties table once, in the constructor.
 * Every other method delegates to that table. Construction throws IOException when the file cannot
 * be opened or read, so callers must handle that case. Companion.newInstance and the static
 * newInstance only call the constructor.
 */
package com.app.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public final class BuildProperties {
    public static BuildProperties newInstance() throws java.io.IOException { return Companion.newInstance(); } // for Kotlin callers
    public static final Companion Companion = new Companion();
    public final Properties properties;

    public static final class Companion {
        public Companion() {
        }

        public static final BuildProperties newInstance() throws IOException {
            return new BuildProperties();
        }
    }
    public BuildProperties() throws IOException {
        this.properties = new Properties();
        // Environment.getRootDirectory() is the system partition root, so this opens build.prop
        // there.
        File file = new File(Environment.getRootDirectory(), "build.prop");
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            this.properties.load(fileInputStream);
        } finally {
            fileInputStream.close();
        }
    }
    
    public final boolean containsKey(Object key) {
        return this.properties.containsKey(key);
    }
    
    public final boolean containsValue(Object value) {
        return this.properties.containsValue(value);
    }
    
    public final Set<Map.Entry<Object, Object>> entrySet() {
        // The key, value and entry collections returned here are live views of the Hashtable, so
        // changes made through them alter the loaded properties.
        Set<Map.Entry<Object, Object>> entrySet = this.properties.entrySet();
        return entrySet;
    }
    
    public final String getProperty(String name) {
        // Returns null when the name is absent. The two-argument form returns defaultValue
        // instead.
        String property = this.properties.getProperty(name);
        return property;
    }
    
    public final String getProperty(String name, String defaultValue) {
        return this.properties.getProperty(name, defaultValue);
    }
    
    public final boolean isEmpty() {
        return this.properties.isEmpty();
    }
    
    public final Set<Object> keySet() {
        Set<Object> keySet = this.properties.keySet();
        return keySet;
    }
    
    public final Enumeration<Object> keys() {
        Enumeration<Object> keys = this.properties.keys();
        return keys;
    }
    
    public final int size() {
        return this.properties.size();
    }
    
    public final Collection<Object> values() {
        Collection<Object> values = this.properties.values();
        return values;
    }
}
