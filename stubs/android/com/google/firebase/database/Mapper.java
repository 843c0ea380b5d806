// Stand-in for the Firebase Realtime Database SDK, for running the app under Robolectric; called
// members only. This class turns Java values into tree nodes and back: numbers, strings, booleans,
// maps, lists (stored as objects keyed "0", "1", ...), enums and plain objects (read through public
// getters getX/isX and public fields, written back through setters setX and public fields, built
// with a no-argument constructor). ServerValue.TIMESTAMP becomes the time of the write.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Mapper {

    private Mapper() {
    }

    static Object toNode(Object value, long now) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.0e18 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map && value.equals(ServerValue.TIMESTAMP)) return now;
        TreeMap<String, Object> children = new TreeMap<>(Tree.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type become strings here, where the SDK rejects maps whose keys are
                // not strings.
                putChild(children, String.valueOf(e.getKey()), e.getValue(), now);
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) {
                putChild(children, String.valueOf(index++), item, now);
            }
        } else {
            try {
                for (Method getter : value.getClass().getMethods()) {
                    String name = getterName(getter);
                    if (name != null) putChild(children, name, getter.invoke(value), now);
                }
                for (Field field : value.getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        putChild(children, field.getName(), field.get(value), now);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not serialize " + value.getClass().getName(), e);
            }
        }
        return children.isEmpty() ? null : children;
    }

    private static void putChild(TreeMap<String, Object> children, String key, Object value, long now) {
        Object node = toNode(value, now);
        if (node != null) children.put(key, node);
    }

    private static String getterName(Method m) {
        String name = m.getName();
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0
                || m.getReturnType() == void.class || m.getDeclaringClass() == Object.class) return null;
        if (name.startsWith("get") && name.length() > 3) return decapitalize(name.substring(3));
        if (name.startsWith("is") && name.length() > 2) return decapitalize(name.substring(2));
        return null;
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    /** Reads a node as the given type, as DataSnapshot.getValue(Class) does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object fromNode(Object node, Type type) {
        if (node == null) return null;
        Class<?> cls = rawClass(type);
        if (cls == Object.class) return Tree.toPlain(node);
        if (cls == String.class) return expect(node, String.class, cls);
        if (cls == Boolean.class || cls == boolean.class) return expect(node, Boolean.class, cls);
        if (Number.class.isAssignableFrom(cls) || (cls.isPrimitive() && cls != char.class)) {
            Number n = (Number) expect(node, Number.class, cls);
            if (cls == Integer.class || cls == int.class) return n.intValue();
            if (cls == Long.class || cls == long.class) return n.longValue();
            if (cls == Double.class || cls == double.class) return n.doubleValue();
            if (cls == Float.class || cls == float.class) return n.floatValue();
            if (cls == Short.class || cls == short.class) return n.shortValue();
            if (cls == Byte.class || cls == byte.class) return n.byteValue();
            return n;
        }
        if (cls.isEnum()) return Enum.valueOf((Class) cls, (String) expect(node, String.class, cls));
        if (Collection.class.isAssignableFrom(cls)) {
            int size = ((List<?>) expect(Tree.toPlain(node), List.class, cls)).size();
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                list.add(fromNode(((Map<?, ?>) node).get(String.valueOf(i)), typeArgument(type, 0)));
            }
            return list;
        }
        Map<?, ?> map = (Map<?, ?>) expect(node, Map.class, cls);
        if (Map.class.isAssignableFrom(cls)) {
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                result.put((String) e.getKey(), fromNode(e.getValue(), typeArgument(type, 1)));
            }
            return result;
        }
        return toBean(map, cls);
    }

    private static Object toBean(Map<?, ?> map, Class<?> cls) {
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String key = (String) e.getKey();
                Method setter = setter(cls, key);
                if (setter != null) {
                    setter.invoke(bean, fromNode(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                // A key with neither a setter nor a public field is dropped silently, where the
                // SDK logs a warning.
                for (Field field : cls.getFields()) {
                    if (field.getName().equals(key) && !Modifier.isStatic(field.getModifiers())) {
                        field.set(bean, fromNode(e.getValue(), field.getGenericType()));
                    }
                }
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Class " + cls.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize " + cls.getName(), e);
        }
    }

    private static Method setter(Class<?> cls, String property) {
        for (Method m : cls.getMethods()) {
            String name = m.getName();
            if (name.startsWith("set") && name.length() > 3 && m.getParameterCount() == 1
                    && !Modifier.isStatic(m.getModifiers())
                    && decapitalize(name.substring(3)).equals(property)) return m;
        }
        return null;
    }

    private static Object expect(Object node, Class<?> wanted, Class<?> target) {
        if (!wanted.isInstance(node)) {
            // A plain RuntimeException, where the SDK throws DatabaseException.
            throw new RuntimeException("Failed to convert value of type " + node.getClass().getName()
                    + " to " + target.getName());
        }
        return node;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        if (type instanceof WildcardType) return rawClass(((WildcardType) type).getUpperBounds()[0]);
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) return ((ParameterizedType) type).getActualTypeArguments()[index];
        return Object.class;
    }
}
