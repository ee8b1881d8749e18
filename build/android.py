#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here (no Gradle, no SDK): run by pom.xml.

1. Copies src/main/java, less the pom's <source.excludes> list, into target/src (what kotlinc and
   javac compile).
2. Unpacks every AAR (target/aars.txt): classes.jar and libs/*.jar into target/classes, so that
   they are on the class path of kotlinc, javac and surefire.
3. Compiles the AARs' res and src/main/res with Debian's aapt2 (material's <macro>s resolved),
   links them against framework-res.apk and a framework-extra.apk of the android.R ids that
   android-all has and framework-res.apk lacks, with the ids of the shipped R.java files pinned
   (--stable-ids), into target/app.ap_.
4. Writes the library R classes (each AAR package's symbols with the linked ids) and Robolectric's
   com/android/tools/test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
T = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SHIPPED_R = ["com/obrinex/flashlight/R.java", "com/obrinex/ads/R.java"]
APP_PKG = "com.obrinex.flashlight"
OWN_PKGS = {"com.obrinex.flashlight", "com.obrinex.ads", "com.obrinex.appinstall"}


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return r.stdout


def copy_sources():
    root = ET.parse(os.path.join(BASE, "pom.xml")).getroot()
    ns = {"m": "http://maven.apache.org/POM/4.0.0"}
    text = root.find("m:properties/m:source.excludes", ns).text or ""
    excludes = [l.strip().strip("/") for l in text.splitlines() if l.strip() and not l.strip().startswith("#")]
    src, dst = os.path.join(BASE, "src/main/java"), os.path.join(T, "src")
    wanted = set()
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if any(rel == e or rel.startswith(e + "/") for e in excludes):
                continue
            wanted.add(rel)
            out = os.path.join(dst, rel)
            s = os.path.join(d, f)
            if not os.path.exists(out) or os.path.getmtime(out) != os.path.getmtime(s):
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(s, out)
    for d, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), dst)
            if rel not in wanted:
                os.remove(os.path.join(d, f))


def unpack_aars():
    paths = [p for p in open(os.path.join(T, "aars.txt")).read().strip().split(os.pathsep) if p]
    aars = []
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    for p in sorted(paths):
        name = os.path.basename(p)[:-4]
        d = os.path.join(T, "aar", name)
        if not os.path.exists(os.path.join(d, ".done")):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(p) as z:
                z.extractall(d)
            open(os.path.join(d, ".done"), "w").close()
        marker = os.path.join(classes, "META-INF", "aar", name)
        if not os.path.exists(marker):
            for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.endswith(".class") or (not n.endswith("/") and not n.startswith("META-INF")):
                                z.extract(n, classes)
            os.makedirs(os.path.dirname(marker), exist_ok=True)
            open(marker, "w").close()
        # Kotlin finds top-level functions (koin's androidContext, lifecycleScope...) through
        # META-INF/*.kotlin_module: keep each, under a name of its own AAR (names repeat).
        for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        out = os.path.join(classes, "META-INF", name + "-" + os.path.basename(n))
                        if n.startswith("META-INF/") and n.endswith(".kotlin_module") and not os.path.exists(out):
                            with open(out, "wb") as f:
                                f.write(z.read(n))
        aars.append(d)
    return aars


def aar_package(d):
    m = os.path.join(d, "AndroidManifest.xml")
    return ET.parse(m).getroot().get("package") if os.path.exists(m) else None


MACRO = re.compile(r"@macro/([A-Za-z0-9_.]+)")


def resolve_macros(res_dirs):
    """aapt2 2.19 knows no <macro>: collect them from every AAR, then inline each @macro/ use."""
    macros = {}
    for rd in res_dirs:
        for f in glob.glob(os.path.join(rd, "values*", "*.xml")):
            txt = open(f, encoding="utf-8").read()
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', txt, re.S):
                macros[m.group(1)] = m.group(2).strip()

    def value(n, depth=0):
        v = macros[n]
        return MACRO.sub(lambda m: value(m.group(1), depth + 1), v) if depth < 10 else v
    return {n: value(n) for n in macros}


def compile_aar_res(d, macros):
    out = os.path.join(d, "res.zip")
    res = os.path.join(d, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        return None
    if not os.path.exists(out):
        fixed = os.path.join(d, "res-fixed")
        shutil.rmtree(fixed, ignore_errors=True)
        shutil.copytree(res, fixed)
        for f in glob.glob(os.path.join(fixed, "*", "*.xml")):
            txt = open(f, encoding="utf-8").read()
            new = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", txt, flags=re.S)
            new = MACRO.sub(lambda m: macros.get(m.group(1), m.group(0)), new)
            if new != txt:
                open(f, "w", encoding="utf-8").write(new)
        run("aapt2", "compile", "--dir", fixed, "-o", out)
    return out


def framework_extra():
    """framework-res.apk is API 29: declare the newer android.R fields of android-all with their ids."""
    out = os.path.join(T, "framework-extra.apk")
    if os.path.exists(out):
        return out
    have = set()
    for line in run("aapt2", "dump", "resources", FRAMEWORK).splitlines():
        m = re.match(r"\s+resource 0x[0-9a-f]+ (\w+)/(\S+)", line)
        if m:
            have.add((m.group(1), m.group(2)))
    jar = open(os.path.join(T, "android-all.txt")).read().strip()
    types = ["anim", "animator", "array", "attr", "bool", "color", "dimen", "drawable", "fraction",
             "id", "integer", "interpolator", "layout", "mipmap", "plurals", "raw", "string", "style", "transition", "xml"]
    values, public = [], []
    for t in types:
        txt = subprocess.run(["javap", "-classpath", jar, "-constants", "android.R$" + t],
                             capture_output=True, text=True).stdout
        fields = re.findall(r"public static final int (\w+) = (-?\d+);", txt)
        if not fields:
            continue
        blocks = {}
        for n, v in fields:
            blocks.setdefault((int(v) >> 16) & 0xff, 0)
            blocks[(int(v) >> 16) & 0xff] += 1
        main_block = max(blocks, key=blocks.get)
        for n, v in fields:
            v = int(v) & 0xffffffff
            name = n.replace("_", ".") if t == "style" else n
            if (t, name) in have or (v >> 16) & 0xff != main_block:
                continue
            if t == "attr":
                values.append(f'<attr name="{name}"/>')
            elif t == "style":
                values.append(f'<style name="{name}" parent=""/>')
            elif t == "id":
                values.append(f'<item type="id" name="{name}"/>')
            elif t in ("color", "drawable"):
                values.append(f'<item type="{t}" name="{name}">#00000000</item>')
            elif t == "dimen":
                values.append(f'<dimen name="{name}">0dp</dimen>')
            elif t in ("integer", "bool", "string"):
                values.append(f'<{t} name="{name}">{ {"integer": "0", "bool": "false", "string": "x"}[t] }</{t}>')
            elif t == "array":
                values.append(f'<array name="{name}"/>')
            elif t == "fraction":
                values.append(f'<fraction name="{name}">0%</fraction>')
            elif t == "plurals":
                values.append(f'<plurals name="{name}"><item quantity="other">x</item></plurals>')
            else:
                continue
            public.append(f'<public type="{t}" name="{name}" id="0x{v:08x}"/>')
    d = os.path.join(T, "framework-extra")
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, "res", "values"))
    with open(os.path.join(d, "res", "values", "extra.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "\n".join(values + public) + "\n</resources>\n")
    with open(os.path.join(d, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run("aapt2", "compile", "--dir", os.path.join(d, "res"), "-o", os.path.join(d, "res.zip"))
    run("aapt2", "link", "-x", "-o", out, "--manifest", os.path.join(d, "AndroidManifest.xml"),
        "-I", FRAMEWORK, os.path.join(d, "res.zip"))
    return out


def stable_ids():
    ids, seen = {}, set()
    for r in SHIPPED_R:
        path = os.path.join(BASE, "src/main/java", r)
        if not os.path.exists(path):
            continue
        t = None
        for line in open(path):
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                t = m.group(1)
                continue
            m = re.match(r"\s*public static (?:final )?int (\w+) = (\d+);", line)
            if m and t != "styleable":
                key = (t, m.group(1))
                v = int(m.group(2))
                if key not in ids and v not in seen:
                    ids[key] = v
                    seen.add(v)
    out = os.path.join(T, "stable-ids.txt")
    with open(out, "w") as f:
        for (t, n), v in sorted(ids.items(), key=lambda kv: kv[1]):
            f.write(f"{APP_PKG}:{t}/{n} = 0x{v:08x}\n")
    return out


def link(aars, macros):
    overlays = [z for z in (compile_aar_res(d, macros) for d in aars) if z]
    app_res = os.path.join(BASE, "src/main/res")
    app_zip = os.path.join(T, "app-res.zip")
    if os.path.exists(app_zip):
        os.remove(app_zip)
    if os.path.isdir(app_res):
        run("aapt2", "compile", "--dir", app_res, "-o", app_zip)
        overlays.append(app_zip)
    cmd = ["aapt2", "link", "-o", os.path.join(T, "app.ap_"),
           "--manifest", os.path.join(BASE, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-I", framework_extra(), "--auto-add-overlay", "--no-version-vectors",
           "--stable-ids", stable_ids(), "--output-text-symbols", os.path.join(T, "R.txt")]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for z in overlays:
        cmd += ["-R", z]
    run(*cmd)


def library_r(aars):
    final = {}
    for line in open(os.path.join(T, "R.txt")):
        parts = line.rstrip("\n").split(" ", 3)
        final[(parts[1], parts[2])] = (parts[0], parts[3])
    src = open(os.path.join(T, "src-text.txt")).read() if os.path.exists(os.path.join(T, "src-text.txt")) else ""
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    pkgs = {}
    for d in aars:
        pkg, rtxt = aar_package(d), os.path.join(d, "R.txt")
        if pkg and pkg not in OWN_PKGS and os.path.exists(rtxt):
            pkgs.setdefault(pkg, set()).update(
                tuple(l.split(" ", 3)[1:3]) for l in open(rtxt) if l.count(" ") >= 3)
    for pkg, keys in pkgs.items():
        if (pkg + ".R") in src:   # a library R the code names holds its dependencies' ids too
            keys = set(final)
        by_type = {}
        for key in keys:
            if key in final:
                by_type.setdefault(key[0], []).append((key[1],) + final[key])
        body = []
        for t in sorted(by_type):
            body.append(f"  public static final class {t} {{")
            for n, jt, v in sorted(by_type[t]):
                body.append(f"    public static final {jt} {n} = {v};" if jt == "int" else
                            f"    public static final int[] {n} = {v};")
            body.append("  }")
        out = os.path.join(gen, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n" + "\n".join(body) + "\n}\n")


def test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={BASE}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={T}/app.ap_\n"
                f"android_custom_package={APP_PKG}\n")


def main():
    os.makedirs(T, exist_ok=True)
    copy_sources()
    # which library R classes the code names (import x.y.R / x.y.R.id...)
    names = set()
    for d, _, files in os.walk(os.path.join(T, "src")):
        for f in files:
            names.update(re.findall(r"([a-z][\w.]*\.R)\b", open(os.path.join(d, f), encoding="utf-8", errors="replace").read()))
    open(os.path.join(T, "src-text.txt"), "w").write("\n".join(sorted(names)))
    aars = unpack_aars()
    macros = resolve_macros([os.path.join(d, "res") for d in aars])
    link(aars, macros)
    library_r(aars)
    test_config()


main()
