package app.ble.gatt;

/**
 * A key of a JsonObjectWrapper; its toString() is the JSON name it is stored under.
 */
public interface Key {
}
