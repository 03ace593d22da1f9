#!/usr/bin/env python3
"""Build step run by Maven before compiling: makes R and the resource package with Debian's aapt.

Unzips the AARs that maven-dependency-plugin copied into target/aar-files, rewrites their values for aapt 1,
links the app's resources with theirs, writes R for every package, unzips the AARs' classes into
target/classes, and tells Robolectric where the resource package is.
"""
import glob, os, re, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(root, "target")
aars = os.path.join(target, "aars")
framework = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
app_res = os.path.join(root, "src/main/res")
assets = os.path.join(root, "src/main/assets")
gen_r = os.path.join(target, "generated-sources/r")
gen_ids = os.path.join(target, "generated-ids/res")
apk = os.path.join(target, "app.ap_")

def unzip_aars(files, into):
    for f in sorted(glob.glob(os.path.join(files, "*.aar"))):
        d = os.path.join(into, os.path.basename(f)[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(f) as z:
                z.extractall(d)

unzip_aars(os.path.join(target, "aar-files"), aars)
unzip_aars(os.path.join(target, "test-aar-files"), os.path.join(target, "test-aars"))

def values_fix(path):
    text = open(path, encoding="utf-8").read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)

lib_dirs, packages, id_refs = [], [], set()
for d in sorted(glob.glob(os.path.join(aars, "*"))):
    if os.path.basename(d).startswith("support-compat-"):
        continue  # only its classes are wanted (ARouter's ActivityCompat); its resources repeat androidx core's
    res = os.path.join(d, "res")
    if os.path.isdir(res):
        lib_dirs.append(res)
        for f in glob.glob(os.path.join(res, "values*", "*.xml")):
            values_fix(f)
        for f in glob.glob(os.path.join(res, "*", "*.xml")):
            id_refs.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', open(f, encoding="utf-8").read()))
    rtxt = os.path.join(d, "R.txt")
    mf = os.path.join(d, "AndroidManifest.xml")
    if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0 and os.path.isfile(mf):
        pkg = re.search(r'package="([^"]+)"', open(mf, encoding="utf-8").read()).group(1)
        if pkg not in packages:
            packages.append(pkg)

os.makedirs(os.path.join(gen_ids, "values"), exist_ok=True)
with open(os.path.join(gen_ids, "values", "ids.xml"), "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name in sorted(id_refs):
        out.write('    <item type="id" name="%s"/>\n' % name)
    out.write("</resources>\n")

os.makedirs(gen_r, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", app_res]
for res in lib_dirs:
    cmd += ["-S", res]
cmd += ["-S", gen_ids, "-I", framework, "-J", gen_r, "-F", apk]
if os.path.isdir(assets):
    cmd += ["-A", assets]
if packages:
    cmd += ["--extra-packages", ":".join(packages)]
subprocess.run(cmd, check=True)

def unzip_classes(from_dir, classes):
    os.makedirs(classes, exist_ok=True)
    for d in sorted(glob.glob(os.path.join(from_dir, "*"))):
        marker = os.path.join(d, ".classes-unzipped")
        if os.path.exists(marker):
            continue
        for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith(".class") and not n.startswith("META-INF/"):
                            z.extract(n, classes)
        open(marker, "w").close()

unzip_classes(aars, os.path.join(target, "classes"))
unzip_classes(os.path.join(target, "test-aars"), os.path.join(target, "test-classes"))

config = os.path.join(target, "test-classes/com/android/tools/test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, "w", encoding="utf-8") as out:
    out.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.galvivel.www\n" % (apk, manifest))
