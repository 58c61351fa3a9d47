#!/usr/bin/env python3
"""Rewrites the support-library names that old AARs' class files use to their androidx names, as
the Android build's Jetifier does (android-maps-extensions 2.4.0 was built against the support
library; its SupportMapFragment otherwise fails with NoClassDefFoundError on
android/support/v4/app/FragmentActivity). Only the class files that name a mapped class change.

Usage: jetify.py CLASSES_DIR
"""
import os, struct, sys

NAMES = {
    b'android/support/v4/app/FragmentActivity': b'androidx/fragment/app/FragmentActivity',
    b'android/support/v4/util/LruCache': b'androidx/collection/LruCache',
}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    """The class file with its constant pool's UTF-8 entries renamed."""
    out, pos = bytearray(data[:10]), 10
    count = struct.unpack('>H', data[8:10])[0]
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in NAMES.items():
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + SIZES[tag]]
            pos += 1 + SIZES[tag]
            i += 1 if tag in (5, 6) else 0
        i += 1
    return bytes(out + data[pos:])


for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        if name.endswith('.class'):
            path = os.path.join(root, name)
            with open(path, 'rb') as f:
                data = f.read()
            if any(old in data for old in NAMES):
                with open(path, 'wb') as f:
                    f.write(jetify(data))
