#!/usr/bin/env python3
"""The Android resource step of the Maven build (run by exec-maven-plugin).

Unzips the AARs that maven-dependency-plugin copied to target/aar: their classes onto the compile
classpath, their res/ into the resource step. Merges the libraries' manifests into the app's, as
Android's manifest merger does. Compiles every resource with Debian's aapt into the resource apk
that Robolectric reads, and writes the libraries' R classes. The app's R.java is the project's own.
"""
import glob, os, re, shutil, subprocess, zipfile
import xml.etree.ElementTree as ET

ANDROID = "http://schemas.android.com/apk/res/android"
TOOLS = "http://schemas.android.com/tools"
NAME = "{%s}name" % ANDROID
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
target = os.path.abspath("target")
classes, gen, work = target + "/classes", target + "/generated-sources/r", target + "/aar-unzipped"
shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
ET.register_namespace("android", ANDROID)

app = ET.parse("src/main/AndroidManifest.xml").getroot()
package = app.get("package")
application = app.find("application")
declared = {(e.tag, e.get(NAME)) for e in list(app) + list(application)}
res_dirs, packages = [os.path.abspath("src/main/res")], []

for aar in sorted(glob.glob(target + "/aar/*.aar")):
    out = os.path.join(work, os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [out + "/classes.jar"] + glob.glob(out + "/libs/*.jar"):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
    manifest = ET.parse(out + "/AndroidManifest.xml").getroot()
    packages.append(manifest.get("package"))
    lib_application = manifest.find("application")
    for parent, element in [(app, e) for e in manifest.findall("uses-permission")] + \
            [(application, e) for e in (lib_application if lib_application is not None else [])]:
        if (element.tag, element.get(NAME)) not in declared:
            declared.add((element.tag, element.get(NAME)))
            parent.append(element)
    if os.path.isdir(out + "/res"):
        # aapt v1 reads neither <id name="x"/> nor the API 31 attribute android:lStar.
        for path in glob.glob(out + "/res/*/*.xml"):
            with open(path, encoding="utf-8") as f:
                text = re.sub(r"<id name=", '<item type="id" name=', f.read())
            text = re.sub(r'\s*(<attr name="android:lStar"\s*/>|<item name="android:lStar">[^<]*</item>|android:lStar="[^"]*")', "", text)
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)
        res_dirs.append(out + "/res")

for element in app.iter():
    for key in [k for k in element.attrib if k.startswith("{%s}" % TOOLS)]:
        del element.attrib[key]
    for key, value in element.attrib.items():
        element.set(key, value.replace("${applicationId}", package))
merged = target + "/AndroidManifest.xml"
ET.ElementTree(app).write(merged, encoding="utf-8", xml_declaration=True)

os.makedirs(gen)
command = ["aapt", "package", "-f", "-m", "-J", gen, "-M", merged, "-I", FRAMEWORK, "--auto-add-overlay",
           "-F", target + "/resources.apk", "--extra-packages", ":".join(sorted(set(packages) | {"com.brentvatne.react"}))]
for res in res_dirs:
    command += ["-S", res]
subprocess.run(command, check=True)
os.remove(os.path.join(gen, *package.split("."), "R.java"))

os.makedirs(classes + "/com/android/tools", exist_ok=True)
with open(classes + "/com/android/tools/test_config.properties", "w") as f:
    f.write("android_resource_apk=%s/resources.apk\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
            % (target, merged, package))
