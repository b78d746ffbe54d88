#!/usr/bin/env python3
"""Build step (Maven phase initialize): what the Android Gradle plugin would do for resources.

1. Unpacks each AAR copied to target/aar-files: its classes.jar and libs/*.jar into target/classes,
   its res/ into target/aars/NAME/res, rewritten where aapt v1 can't read aapt2-era syntax.
2. Runs Debian's aapt on src/main/AndroidManifest.xml + src/main/res + the libraries' res,
   giving target/app-res.apk (for Robolectric) and the app's R.java.
3. Writes each library's R class from its R.txt with the ids of the app's R.txt.
4. Writes com/android/tools/test_config.properties, which points Robolectric at the app's resources.

Usage: android_resources.py FRAMEWORK_RES_APK   (run from the project root)
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
CLASSES = os.path.join(TARGET, "classes")
R_OUT = os.path.join(TARGET, "generated-sources", "r")
APP_PACKAGE = "com.lorlalia.bookfilm"


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(AARS, name)
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        res = os.path.join(dest, "res")
        if os.path.isdir(res):
            rewrite_res(res)
    jars = [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar"))
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if (not member.startswith("META-INF/") or member.startswith("META-INF/services/")
                            or member.endswith(".kotlin_module")):
                        z.extract(member, CLASSES)
    return dest


def rewrite_res(res):
    """aapt v1 rewrites of a library's own resource copy (never of the project's files)."""
    macros = {}
    values = glob.glob(os.path.join(res, "values*", "*.xml"))
    for path in values:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
        new = re.sub(r'"@id/', '"@+id/', new)
        if "<declare-styleable" in new:
            new = re.sub(r'<declare-styleable.*?</declare-styleable>', fix_styleable, new, flags=re.S)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def fix_styleable(match):
    seen = set()

    def fix_attr(m):
        name = m.group(1)
        if name in seen and m.group(0).endswith("/>"):
            return ""
        seen.add(name)
        return re.sub(r'\s+format="[^"]*"', "", m.group(0)) if name.startswith("android:") else m.group(0)
    return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*>', fix_attr, match.group(0))


def read_symbols(path):
    """R.txt lines: 'int TYPE NAME VALUE' or 'int[] styleable NAME { ... }'."""
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, lib_symbols, app_symbols):
    types = {}
    for (rtype, name) in lib_symbols:
        if (rtype, name) in app_symbols:
            types.setdefault(rtype, []).append(name)
    lines = [f"package {package};", "", "public final class R {"]
    for rtype in sorted(types):
        lines.append(f"    public static final class {rtype} {{")
        for name in sorted(types[rtype]):
            kind, value = app_symbols[(rtype, name)]
            lines.append(f"        public static {kind} {name} = {value};")
        lines.append("    }")
    lines.append("}")
    path = os.path.join(R_OUT, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(lines) + "\n")


def main():
    framework = sys.argv[1]
    os.makedirs(CLASSES, exist_ok=True)
    libraries = [unpack(aar) for aar in sorted(glob.glob(os.path.join(TARGET, "aar-files", "*.aar")))]
    res_dirs = [os.path.join(lib, "res") for lib in libraries
                if os.path.isdir(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res"))]
    if os.path.isdir(R_OUT):
        shutil.rmtree(R_OUT)
    os.makedirs(R_OUT)
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(TARGET, "app-res.apk")
    assets = os.path.join(ROOT, "src", "main", "assets")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", os.path.join(ROOT, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", framework, "-J", R_OUT, "-F", apk, "--output-text-symbols", TARGET]
    subprocess.run(cmd, check=True)
    app_symbols = read_symbols(os.path.join(TARGET, "R.txt"))
    for lib in libraries:
        r_txt = os.path.join(lib, "R.txt")
        lib_manifest = os.path.join(lib, "AndroidManifest.xml")
        if os.path.isfile(r_txt) and os.path.getsize(r_txt) and os.path.isfile(lib_manifest):
            package = re.search(r'package="([^"]+)"', open(lib_manifest, encoding="utf-8").read()).group(1)
            if package != APP_PACKAGE:
                write_library_r(package, read_symbols(r_txt), app_symbols)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w", encoding="utf-8") as out:
        out.write(f"android_merged_manifest={manifest}\n")
        out.write(f"android_merged_resources={os.path.join(ROOT, 'src', 'main', 'res')}\n")
        out.write(f"android_merged_assets={assets}\n")
        out.write(f"android_resource_apk={apk}\n")
        out.write(f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()
