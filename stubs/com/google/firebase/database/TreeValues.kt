// Part of the Firebase Realtime Database stand-in: converts between app objects and the tree's values.
package com.google.firebase.database

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.TreeMap

internal object TreeValues {

    // Keys that are 32-bit integers come first, in number order; then the rest, in string order.
    private val keyOrder = Comparator<String> { a, b ->
        val x = a.toIntOrNull()
        val y = b.toIntOrNull()
        when {
            x != null && y != null -> x.compareTo(y)
            x != null -> -1
            y != null -> 1
            else -> a.compareTo(b)
        }
    }

    fun newNode(): MutableMap<String, Any> = TreeMap(keyOrder)

    fun splitPath(path: String): List<String> {
        val segments = path.split('/').filter { it.isNotEmpty() }
        for (segment in segments) {
            if (segment.any { it in ".#$[]" }) throw DatabaseException("Invalid path segment '$segment' in '$path'")
        }
        return segments
    }

    fun copy(node: Any?): Any? = if (node is Map<*, *>) {
        newNode().also { result -> node.forEach { (k, v) -> result[k as String] = copy(v)!! } }
    } else node

    /** App value to tree value: leaves, node maps (null if empty) or null. */
    fun toTree(value: Any?): Any? = when (value) {
        null -> null
        is String, is Boolean -> value
        is Double, is Float -> value.toDouble()
        is Number -> value.toLong()
        is Char -> value.toString()
        is Enum<*> -> value.name
        is Map<*, *> -> node(value.entries.map { (k, v) -> k.toString() to v })
        is Iterable<*> -> node(value.mapIndexed { i, v -> i.toString() to v })
        is Array<*> -> node(value.mapIndexed { i, v -> i.toString() to v })
        else -> node(propertiesOf(value))
    }

    private fun node(entries: List<Pair<String, Any?>>): Any? {
        val node = newNode()
        for ((key, value) in entries) {
            splitPath(key).singleOrNull() ?: throw DatabaseException("Invalid key '$key'")
            toTree(value)?.let { node[key] = it }
        }
        return node.ifEmpty { null }
    }

    fun toPlain(value: Any?): Any? =
        if (value is Map<*, *>) value.entries.associateTo(HashMap()) { (k, v) -> k as String to toPlain(v) } else value

    /** Tree value to an instance of the given type. */
    fun fromTree(value: Any?, type: Type): Any? {
        if (value == null) return null
        val raw = rawClass(type)
        return when {
            raw == Any::class.java -> toPlain(value)
            raw == String::class.java -> value as? String ?: fail(value, raw)
            raw == java.lang.Boolean::class.java || raw == java.lang.Boolean.TYPE -> value as? Boolean ?: fail(value, raw)
            isNumber(raw) -> number(value as? Number ?: fail(value, raw), raw)
            raw.isEnum -> raw.enumConstants.firstOrNull { (it as Enum<*>).name == value } ?: fail(value, raw)
            Map::class.java.isAssignableFrom(raw) -> {
                val valueType = typeArgument(type, 1)
                (value as? Map<*, *> ?: fail(value, raw)).entries
                    .associateTo(LinkedHashMap()) { (k, v) -> k as String to fromTree(v, valueType) }
            }
            Collection::class.java.isAssignableFrom(raw) -> {
                val itemType = typeArgument(type, 0)
                (value as? Map<*, *> ?: fail(value, raw)).values.mapTo(ArrayList()) { fromTree(it, itemType) }
            }
            else -> toObject(value as? Map<*, *> ?: fail(value, raw), raw)
        }
    }

    private fun toObject(node: Map<*, *>, raw: Class<*>): Any {
        val constructor = try {
            raw.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw DatabaseException("Class ${raw.name} does not define a no-argument constructor", e)
        }
        constructor.isAccessible = true
        val instance = constructor.newInstance()
        for ((k, v) in node) {
            val name = k as String
            val setter = raw.methods.firstOrNull {
                it.name == "set" + name.replaceFirstChar(Char::uppercaseChar) && it.parameterTypes.size == 1 &&
                    !Modifier.isStatic(it.modifiers)
            }
            if (setter != null) {
                fromTree(v, setter.genericParameterTypes[0])?.let { setter.invoke(instance, it) }
                continue
            }
            val field = fieldOf(raw, name)?.takeIf { !Modifier.isStatic(it.modifiers) }
                ?: continue
            field.isAccessible = true
            fromTree(v, field.genericType)?.let { field.set(instance, it) }
        }
        return instance
    }

    // Public getters (getX / isX) and public fields.
    private fun propertiesOf(value: Any): List<Pair<String, Any?>> {
        val raw = value.javaClass
        val result = LinkedHashMap<String, Any?>()
        for (method in raw.methods) {
            if (Modifier.isStatic(method.modifiers) || method.parameterTypes.isNotEmpty() ||
                method.declaringClass == Any::class.java) continue
            val name = when {
                method.name.startsWith("get") && method.name.length > 3 -> method.name.substring(3)
                method.name.startsWith("is") && method.name.length > 2 &&
                    method.returnType == java.lang.Boolean.TYPE -> method.name.substring(2)
                else -> continue
            }.replaceFirstChar(Char::lowercaseChar)
            result[name] = method.invoke(value)
        }
        for (field in raw.fields) {
            if (Modifier.isStatic(field.modifiers) || Modifier.isTransient(field.modifiers)) continue
            result.putIfAbsent(field.name, field.get(value))
        }
        return result.toList()
    }

    private fun fieldOf(raw: Class<*>, name: String): Field? {
        var c: Class<*>? = raw
        while (c != null && c != Any::class.java) {
            c.declaredFields.firstOrNull { it.name == name }?.let { return it }
            c = c.superclass
        }
        return null
    }

    private fun rawClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> rawClass(type.rawType)
        else -> Any::class.java
    }

    private fun typeArgument(type: Type, index: Int): Type =
        (type as? ParameterizedType)?.actualTypeArguments?.getOrNull(index) ?: Any::class.java

    private fun isNumber(raw: Class<*>) = Number::class.java.isAssignableFrom(raw) ||
        (raw.isPrimitive && raw != java.lang.Boolean.TYPE && raw != java.lang.Character.TYPE)

    private fun number(n: Number, raw: Class<*>): Any = when (raw) {
        java.lang.Integer::class.java, Integer.TYPE -> n.toInt()
        java.lang.Long::class.java, java.lang.Long.TYPE -> n.toLong()
        java.lang.Double::class.java, java.lang.Double.TYPE -> n.toDouble()
        java.lang.Float::class.java, java.lang.Float.TYPE -> n.toFloat()
        java.lang.Short::class.java, java.lang.Short.TYPE -> n.toShort()
        java.lang.Byte::class.java, java.lang.Byte.TYPE -> n.toByte()
        else -> n
    }

    private fun fail(value: Any, raw: Class<*>): Nothing =
        throw DatabaseException("Failed to convert a value of type ${value.javaClass.name} to ${raw.name}")
}
