// The Android part of the Maven build, run as a single-file program in generate-sources:
//  1. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes (test AARs into
//     target/test-classes) and its res/ into target/aar-res/<n>, rewritten for Debian's aapt 1;
//  2. runs aapt over src/main/res + the AAR res against the framework resources of android-all 14,
//     writing the app's R, R.txt and the resource apk Robolectric loads;
//  3. writes an R class for every library package from R.txt (AAR classes read their R at run time).
// Args: <basedir> <target dir> <aar class path> <test aar class path>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidBuild {
    /**
     * Only main reads these two paths; every helper receives the paths it works on as arguments.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        List<String> aars = split(args.length > 2 ? args[2] : "");
        List<String> testAars = new ArrayList<>(split(args.length > 3 ? args[3] : ""));
        // An AAR on both class paths counts as a main AAR only, so its classes are unpacked once.
        testAars.removeAll(aars);

        Path stamp = target.resolve("aar-res/.stamp");
        // The key covers both AAR lists and this script's own source, so changing either AAR set
        // or editing this file forces a fresh unpack.
        String key = String.join(File.pathSeparator, aars) + "|" + String.join(File.pathSeparator, testAars)
                + "|" + Files.readString(base.resolve("build/AndroidBuild.java")).hashCode();
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        // Stamp layout: the key line, then one "package resDir" line per main AAR with either part
        // possibly empty, e.g. " /t/aar-res/3" for an AAR with resources but no package; the split
        // limit of 2 keeps a directory path containing spaces whole.
        if (Files.exists(stamp) && Files.readString(stamp).startsWith(key + "\n")) {
            String[] lines = Files.readString(stamp).split("\n");
            for (int i = 1; i < lines.length; i++) {
                String[] p = lines[i].split(" ", 2);
                if (!p[0].isEmpty()) packages.add(p[0]);
                if (p.length > 1 && !p[1].isEmpty()) resDirs.add(Paths.get(p[1]));
            }
        } else {
            // On a cache miss both unpack areas are cleared, so files of an AAR that has left the
            // class path do not survive into this build.
            deleteTree(target.resolve("aar-res"));
            deleteTree(target.resolve("aar-classes"));
            StringBuilder sb = new StringBuilder(key).append('\n');
            int n = 0;
            for (String aar : aars) {
                // Each AAR gets its own numbered directory (aar-res/0, aar-res/1, ...), so
                // same-named resource files of two AARs never collide; the directory exists
                // afterwards only if the AAR held res/ files.
                Path res = target.resolve("aar-res/" + (n++));
                String pkg = unpackAar(Paths.get(aar), target.resolve("aar-classes/main"), res);
                boolean hasRes = Files.isDirectory(res);
                if (pkg != null) packages.add(pkg);
                if (hasRes) resDirs.add(res);
                sb.append(pkg != null ? pkg : "").append(' ').append(hasRes ? res.toString() : "").append('\n');
            }
            // Test AARs pass no resource directory: only their jars are unpacked, and they add no
            // package, no aapt input and no stamp line.
            for (String aar : testAars) unpackAar(Paths.get(aar), target.resolve("aar-classes/test"), null);
            Files.createDirectories(stamp.getParent());
            // Written last, so an unpack that throws leaves no stamp and the next run starts over.
            Files.writeString(stamp, sb.toString());
        }

        // The class output starts from the AAR classes alone on every build, so that no class of a
        // source that has left the build (excluded-sources.txt) lingers there.
        linkTree(target.resolve("aar-classes/main"), target.resolve("classes"));
        linkTree(target.resolve("aar-classes/test"), target.resolve("test-classes"));

        Path framework = target.resolve("framework/res");
        // Extracted only while resources.arsc is missing; that directory, with the manifest beside
        // it, is what aapt receives with -I.
        if (!Files.exists(framework.resolve("resources.arsc"))) {
            Files.createDirectories(framework);
            try (ZipFile zf = new ZipFile(target.resolve("framework/framework-android-all.jar").toFile())) {
                for (String name : List.of("resources.arsc", "AndroidManifest.xml")) {
                    try (InputStream in = zf.getInputStream(zf.getEntry(name))) {
                        Files.copy(in, framework.resolve(name), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }

        Path gen = target.resolve("generated-sources/r");
        // Cleared on every run so that R sources of packages no longer present are not compiled.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R.java under package directories in -J; --auto-add-overlay lets later -S
        // directories add new resources; --output-text-symbols writes target/R.txt, which
        // writeLibraryRs reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework.toString(), "-J", gen.toString(),
                "-F", target.resolve("app-resources.ap_").toString(),
                "--output-text-symbols", target.toString()));
        cmd.add("-S");
        cmd.add(base.resolve("src/main/res").toString());
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        // A nonzero aapt exit ends the program with status 1 before any library R is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            System.err.println("aapt failed");
            System.exit(1);
        }
        writeLibraryRs(target.resolve("R.txt"), gen, packages);
    }

    static List<String> split(String cp) {
        List<String> out = new ArrayList<>();
        // An empty argument splits to one empty string, which is dropped, so the result is an
        // empty list.
        for (String s : cp.split(File.pathSeparator)) if (!s.isBlank() && s.endsWith(".aar")) out.add(s.trim());
        return out;
    }

    /** Unpacks one AAR; returns its package (from its manifest). */
    static String unpackAar(Path aar, Path classes, Path resOut) throws IOException {
        // Stays null when there is no manifest or it has no package attribute; main then records
        // an empty package.
        String pkg = null;
        try (ZipFile zf = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                // All these jars merge into one classes directory; a class present in two jars
                // keeps the copy unpacked last.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (InputStream in = zf.getInputStream(e)) {
                        unzipJar(in, classes);
                    }
                } else if (name.equals("AndroidManifest.xml")) {
                    String xml = new String(zf.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(xml);
                    if (m.find()) pkg = m.group(1);
                } else if (resOut != null && name.startsWith("res/")) {
                    Path out = resOut.resolve(name.substring(4));
                    Files.createDirectories(out.getParent());
                    byte[] data = zf.getInputStream(e).readAllBytes();
                    Files.write(out, data);
                }
            }
        }
        // Runs only after every res file is written, because it needs all macros and declared ids
        // of the AAR before changing any file.
        if (resOut != null && Files.isDirectory(resOut)) rewriteRes(resOut);
        return pkg;
    }

    static void unzipJar(InputStream in, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String name = e.getName();
            // && binds tighter than ||, so this skips directories, module-info.class and META-INF
            // entries other than services files and .kotlin_module files; e.g.
            // META-INF/MANIFEST.MF is skipped, META-INF/services/x is copied.
            if (e.isDirectory() || name.startsWith("META-INF/") && !name.startsWith("META-INF/services/")
                    && !name.endsWith(".kotlin_module") || name.equals("module-info.class")) continue;
            Path out = dir.resolve(name);
            Files.createDirectories(out.getParent());
            // Copies only the current entry, as ZipInputStream ends the stream at each entry's
            // end.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Type before name fills group 1; name before type fills group 2.
     */
    static final Pattern ID_ITEM = Pattern.compile("<item\\s+(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");
    /**
     * Together with ANDROID_ATTR_FORMAT2, which covers the reverse attribute order, both rewrites
     * drop the format of android: attrs.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    static final Pattern ANDROID_ATTR_FORMAT2 = Pattern.compile("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");
    /**
     * E.g. <dimen name="w">50%</dimen> becomes <item name="w" type="dimen">50%</item>.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\">([^<]*%)</dimen>");
    /**
     * Includes trailing whitespace, so removing a macro leaves no blank line behind.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\">([^<]*)</macro>\\s*");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /** The five rewrites that make aapt2-era AAR res acceptable to aapt 1 (BUILD-NOTES.md). */
    static void rewriteRes(Path res) throws IOException {
        // The first pass gathers macros and ids from every file; the second rewrites each file
        // using the complete maps.
        Map<String, String> macros = new HashMap<>();
        Set<String> declaredIds = new HashSet<>();
        Set<String> newIds = new TreeSet<>();
        List<Path> xmls = new ArrayList<>();
        try (var s = Files.walk(res)) {
            s.filter(f -> f.toString().endsWith(".xml")).forEach(xmls::add);
        }
        for (Path f : xmls) {
            String x = Files.readString(f);
            // Parent names such as values-v21 also count as values directories.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = MACRO.matcher(x);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                m = ID_TAG.matcher(x);
                while (m.find()) declaredIds.add(m.group(1));
                m = ID_ITEM.matcher(x);
                while (m.find()) declaredIds.add(m.group(1) != null ? m.group(1) : m.group(2));
            } else {
                Matcher m = NEW_ID.matcher(x);
                while (m.find()) newIds.add(m.group(1));
            }
        }
        for (Path f : xmls) {
            String x = Files.readString(f), y = x;
            if (f.getParent().getFileName().toString().startsWith("values")) {
                y = ID_TAG.matcher(y).replaceAll("<item type=\"id\" name=\"$1\"/>");
                y = ANDROID_ATTR_FORMAT.matcher(y).replaceAll("<attr name=\"$1\"");
                y = ANDROID_ATTR_FORMAT2.matcher(y).replaceAll("<attr name=\"$1\"");
                y = PERCENT_DIMEN.matcher(y).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
                y = MACRO.matcher(y).replaceAll("");
            }
            // Resolves chained macros: with a -> "@macro/b" and b -> "@string/x", pass 1 gives
            // @macro/b, pass 2 gives @string/x, pass 3 changes nothing and breaks; the size+1
            // bound stops a cycle, and unknown references stay as written.
            for (int i = 0; i <= macros.size(); i++) {
                String z = MACRO_REF.matcher(y).replaceAll(
                        r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
                if (z.equals(y)) break;
                y = z;
            }
            if (!y.equals(x)) Files.writeString(f, y);
        }
        // Only inline ids that no values file declares go into values/generated_layout_ids.xml; if
        // none are left, no file is written.
        newIds.removeAll(declaredIds);
        if (!newIds.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : newIds) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            sb.append("</resources>\n");
            Files.createDirectories(res.resolve("values"));
            Files.writeString(res.resolve("values/generated_layout_ids.xml"), sb.toString());
        }
    }

    /** Writes package.R for every library package: each R.type extends one shared class built from
     *  aapt's R.txt (non-final fields, as AAR code expects; the JVM resolves inherited static fields). */
    static void writeLibraryRs(Path rTxt, Path gen, List<String> packages) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // R.txt lines look like "int id foo 0x7f0a0001" or "int[] styleable Foo { 0x1, 0x2 }";
            // the limit of 4 keeps the whole value in the last part, which becomes new int[]{ 0x1,
            // 0x2 } for arrays.
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            String field = p[0].equals("int[]")
                    ? "public static int[] " + p[2] + " = " + p[3].replace("{", "new int[]{") + ";"
                    : "public static int " + p[2] + " = " + p[3] + ";";
            types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    ").append(field).append('\n');
        }
        // The values live once in rtxt.RAll; each package's R gets the same empty subclasses from
        // lib.
        StringBuilder all = new StringBuilder("package rtxt;\n\npublic class RAll {\n");
        StringBuilder lib = new StringBuilder();
        for (var e : types.entrySet()) {
            all.append("  public static class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
            lib.append("  public static final class ").append(e.getKey()).append(" extends rtxt.RAll.")
                    .append(e.getKey()).append(" {}\n");
        }
        Files.createDirectories(gen.resolve("rtxt"));
        Files.writeString(gen.resolve("rtxt/RAll.java"), all.append("}\n").toString());
        // The TreeSet drops a package shared by two AARs.
        for (String pkg : new TreeSet<>(packages)) {
            if (pkg.equals("com.zaldevel.agmnexus")) continue;
            Path out = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, "package " + pkg + ";\n\npublic final class R {\n" + lib + "}\n");
        }
    }

    /**
     * Hard-links every file; Files.walk yields a directory before its contents, so parents exist
     * before their links. A missing from leaves to empty.
     */
    static void linkTree(Path from, Path to) throws IOException {
        deleteTree(to);
        Files.createDirectories(to);
        if (!Files.isDirectory(from)) return;
        try (var s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                Path out = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(out);
                else Files.createLink(out, f);
            }
        }
    }

    /**
     * Reverse order deletes children before their parent; failed deletes are ignored.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
