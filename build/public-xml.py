#!/usr/bin/env python3
"""Writes public.xml and ids.xml from the R classes in src/main/java, so that aapt gives each
resource that the code names the id written there. Only resources defined under src/main/res
(and every id) are listed: aapt refuses a public symbol with no definition. attr is left to aapt:
aapt v1 aborts unless attr is the first type (0x01), and the R classes hold attrs at 0x04."""
import os, re, sys, xml.etree.ElementTree as ET
java, res, out = sys.argv[1:4]

fixed = {}
for d, _, fs in os.walk(java):
    if 'R.java' not in fs:
        continue
    cur = None
    for line in open(os.path.join(d, 'R.java')):
        m = re.search(r'static final class (\w+)', line)
        if m:
            cur = m.group(1)
        if cur in (None, 'styleable'):
            continue
        for name, val in re.findall(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d{9,})\s*;', line):
            if fixed.setdefault((cur, name), int(val, 0)) != int(val, 0):
                sys.exit('R classes give %s/%s two ids: 0x%08x and %s' % (cur, name, fixed[(cur, name)], val))

defined = {}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'array': 'array', 'string-array': 'array', 'integer-array': 'array', 'plurals': 'plurals',
              'style': 'style', 'attr': 'attr', 'fraction': 'fraction', 'drawable': 'drawable'}
for d in os.listdir(res) if os.path.isdir(res) else []:
    kind = d.split('-')[0]
    for f in os.listdir(os.path.join(res, d)):
        if kind != 'values':
            defined[(kind, f.split('.')[0])] = f.split('.')[0]
            continue
        for el in ET.parse(os.path.join(res, d, f)).getroot().iter():
            name = el.get('name')
            if not name or name.startswith('android:'):
                continue
            kind2 = el.get('type') if el.tag == 'item' else VALUE_TAGS.get(el.tag)
            if kind2:
                defined[(kind2, name.replace('.', '_'))] = name

with open(os.path.join(out, 'public.xml'), 'w') as p, open(os.path.join(out, 'ids.xml'), 'w') as i:
    p.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    i.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, name), val in sorted(fixed.items(), key=lambda kv: kv[1]):
        if kind == 'id':
            i.write('  <item type="id" name="%s" />\n' % name)
        elif kind == 'attr' or (kind, name) not in defined:
            continue
        p.write('  <public type="%s" name="%s" id="0x%08x" />\n' % (kind, defined.get((kind, name), name), val))
    p.write('</resources>\n')
    i.write('</resources>\n')
