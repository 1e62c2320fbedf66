#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run at generate-sources.

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes.jar and libs/*.jar
   go into target/classes (test-only AARs into target/test-classes).
2. Copies each AAR's res/ into target/aar-res, rewriting what Debian's aapt v1 cannot read.
3. Runs aapt: R.java for the app, target/resources.ap_ (resources, manifest and assets) for Robolectric.
4. Writes each library's R class from its R.txt with the app's values, as the Android Gradle plugin does.
5. Writes Robolectric's test_config.properties.
Usage: android-build.py <project dir> <android-all jar>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1])
ANDROID_ALL = sys.argv[2]
TARGET = os.path.join(BASE, 'target')
APP_PACKAGE = 'com.ralleria.prophetekacou'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src/main/res')
APP_ASSETS = os.path.join(BASE, 'src/main/assets')
GEN = os.path.join(TARGET, 'generated-sources/r')
LSTAR_ID = '0x01010647'  # android.R.attr.lStar in android-all (javap -constants)


def aars(kind):
    folder = os.path.join(TARGET, 'aars', kind)
    return sorted(f for f in os.listdir(folder) if f.endswith('.aar')) if os.path.isdir(folder) else []


def unpack(aar_dir, name):
    out = os.path.join(TARGET, 'aar-unpacked', name[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            z.extractall(out + '.tmp')
        os.rename(out + '.tmp', out)
    return out


def extract_classes(unpacked, dest):
    jars = [os.path.join(unpacked, 'classes.jar')]
    libs = os.path.join(unpacked, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if member.endswith('.class') or not member.startswith('META-INF/'):
                        z.extract(member, dest)


def fill_classes(dest, names, unpacked):
    """Extracts once per set of AARs; the stamp lives inside dest so a wiped folder is refilled."""
    stamp = os.path.join(dest, '.aars-extracted')
    listing = '\n'.join(names)
    if os.path.isfile(stamp) and open(stamp).read() == listing:
        return
    os.makedirs(dest, exist_ok=True)
    for name in names:
        extract_classes(unpacked[name], dest)
    open(stamp, 'w').write(listing)


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def filter_res(src, dest, macros):
    """Copies one AAR's res/ in a form aapt v1 accepts."""
    for folder in sorted(os.listdir(src)):
        qualifiers = folder.split('-')[1:]
        if any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) >= 31 for q in qualifiers):
            continue
        out_folder = folder.replace('navigation', 'xml', 1) if folder.startswith('navigation') else folder
        os.makedirs(os.path.join(dest, out_folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            target = os.path.join(dest, out_folder, f)
            if not f.endswith('.xml'):
                shutil.copyfile(path, target)
                continue
            text = open(path, encoding='utf-8').read()
            text = text.replace('@navigation/', '@xml/')
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = MACRO.sub('', text)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
            text = re.sub(r'<dimen name="([^"]+)"(\s+format="float")?>(-?[\d.]+)</dimen>',
                          r'<item name="\1" type="dimen" format="float">\3</item>', text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
            if not folder.startswith('values'):
                text = re.sub(r'"@id/', '"@+id/', text)
            open(target, 'w', encoding='utf-8').write(text)


def lstar_stub():
    """A tiny apk of package android defining attr lStar, which framework-res of API 29 lacks."""
    stub = os.path.join(TARGET, 'android-stub')
    apk = stub + '.apk'
    if os.path.isfile(apk):
        return apk
    os.makedirs(os.path.join(stub, 'res/values'), exist_ok=True)
    open(os.path.join(stub, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(stub, 'res/values/attrs.xml'), 'w').write(
        '<resources><attr name="lStar" format="float"/>'
        '<public type="attr" name="lStar" id="%s"/></resources>\n' % LSTAR_ID)
    subprocess.check_call(['aapt', 'package', '-f', '-x', '-M', os.path.join(stub, 'AndroidManifest.xml'),
                           '-S', os.path.join(stub, 'res'), '-I', FRAMEWORK, '-F', apk])
    return apk


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { a, b }'."""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[0], parts[1], parts[2])] = parts[3].strip()
    return symbols


def write_library_r(package, symbols, app_symbols):
    by_type = {}
    for (kind, rtype, name) in sorted(symbols):
        value = app_symbols.get((kind, rtype, name), '{ }' if kind == 'int[]' else '0')
        by_type.setdefault(rtype, []).append('        public static %s %s = %s;' % (kind, name, value))
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines += ['    public static final class %s {' % rtype] + by_type[rtype] + ['    }']
    lines.append('}')
    folder = os.path.join(GEN, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def newest(paths):
    stamp = 0
    for top in paths:
        for root, _, files in os.walk(top):
            for f in files:
                stamp = max(stamp, os.path.getmtime(os.path.join(root, f)))
    return stamp


def main():
    main_aars, all_aars = aars('main'), aars('all')
    unpacked = {}
    for name in all_aars:
        unpacked[name] = unpack(os.path.join(TARGET, 'aars/all'), name)
    test_only = [n for n in all_aars if n not in main_aars]
    fill_classes(os.path.join(TARGET, 'classes'), main_aars, unpacked)
    fill_classes(os.path.join(TARGET, 'test-classes'), test_only, unpacked)

    res_dirs, asset_dirs, library_symbols = [], [], {}
    macros = {}
    for name in main_aars:
        res = os.path.join(unpacked[name], 'res')
        for root, _, files in os.walk(res):
            for f in files:
                if f.endswith('.xml') and '/values' in root:
                    macros.update(MACRO.findall(open(os.path.join(root, f), encoding='utf-8').read()))
    for name in main_aars:
        folder = unpacked[name]
        if os.path.isdir(os.path.join(folder, 'res')):
            filtered = os.path.join(TARGET, 'aar-res', name[:-4])
            if not os.path.isdir(filtered):
                filter_res(os.path.join(folder, 'res'), filtered + '.tmp', macros)
                os.rename(filtered + '.tmp', filtered)
            res_dirs.append(filtered)
        if os.path.isdir(os.path.join(folder, 'assets')):
            asset_dirs.append(os.path.join(folder, 'assets'))
        r_txt = os.path.join(folder, 'R.txt')
        manifest = open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isfile(r_txt) and os.path.getsize(r_txt) and package != APP_PACKAGE:
            library_symbols.setdefault(package, {}).update(read_symbols(r_txt))

    apk = os.path.join(TARGET, 'resources.ap_')
    symbols_dir = os.path.join(TARGET, 'r-txt')
    inputs = [APP_RES, APP_ASSETS, MANIFEST, os.path.join(BASE, 'tools')]
    if not os.path.isfile(apk) or newest(inputs) > os.path.getmtime(apk) \
            or not os.path.isdir(os.path.join(GEN, *APP_PACKAGE.split('.'))):
        if os.path.isdir(GEN):
            shutil.rmtree(GEN)
        os.makedirs(GEN)
        os.makedirs(symbols_dir, exist_ok=True)
        command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                   '-M', MANIFEST, '-I', FRAMEWORK, '-I', lstar_stub(), '-S', APP_RES]
        for res in res_dirs:
            command += ['-S', res]
        for assets in ([APP_ASSETS] if os.path.isdir(APP_ASSETS) else []) + asset_dirs:
            command += ['-A', assets]
        command += ['-F', apk, '-J', GEN, '--output-text-symbols', symbols_dir]
        subprocess.check_call(command)
        app_symbols = read_symbols(os.path.join(symbols_dir, 'R.txt'))
        for package, symbols in library_symbols.items():
            write_library_r(package, symbols, app_symbols)

    config = os.path.join(TARGET, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
        % (MANIFEST, apk, APP_PACKAGE))


if __name__ == '__main__':
    main()
