/*
 * Keeps chats by id in ascending order and answers position lookups from a key array that is
 * rebuilt lazily: put, remove and clear mark it dirty, and the next get rebuilds it. A chat with
 * an existing id replaces the earlier one.
 */
package com.dorralio.livesafesdk.chat;

import java.util.TreeMap;

/**
 * Chats sorted by id, with a cached key array for lookups by position.
 */
final class ChatMap {

    private Object[] chatKeyArray;
    private boolean isDirty = false;
    private TreeMap<Long, Chat> chatTreeMap = new TreeMap<>();

    public ChatMap() {

    }

    public void clear() {
        chatTreeMap.clear();
        chatKeyArray = null;
        isDirty = true;
    }

    public Chat get(int i) {
        if (isDirty) {
            clean();
        }

        return chatTreeMap.get(chatKeyArray[i]);
    }

    public void put(Chat chat) {
        chatTreeMap.put(chat.getId(), chat);
        isDirty = true;
    }

    private void clean() {
        // For keys {3, 7, 12} the array is [3, 7, 12], so get(1) returns the chat with id 7.
        chatKeyArray = chatTreeMap.navigableKeySet().toArray();
        isDirty = false;
    }

    public void remove(Chat chat) {
        chatTreeMap.remove(chat.getId());
        isDirty = true;
    }

    public int size() {
        return chatTreeMap.size();
    }
}
