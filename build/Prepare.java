/*
 * Each step reads what the one before it wrote, so the order is fixed. Unpacking fills
 * target/aars, whose res folders feed both the @+id scan and aapt, and the R.txt that aapt writes
 * feeds the R classes of the AAR packages. Unpacking is skipped while stamp.txt still matches both
 * AAR lists. extracted.txt records every class file that was copied out, so the next unpack can
 * remove those files first. The native library and the test properties come last and do not use
 * aapt's output.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin in generate-sources): unpacks the AARs that Maven resolved
 * (target/aars-main.txt, target/aars-test.txt) onto the class paths, runs Debian's aapt over the
 * app's res/ and the AARs' res/, writes an R for each AAR package with the values aapt gave, and the
 * test_config.properties through which Robolectric finds the manifest and the resource apk, and
 * builds the native-library stand-in stubs/eclib with gcc.
 * Usage: java build/Prepare.java TARGET_DIR
 */
public class Prepare {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Colon-separated, as --extra-packages takes it: aapt writes an R with the app's values into
     * each of these packages, and the same names seed the done set so that writeR skips them.
     */
    static final String EXTRA_PACKAGES = "com.jalnono.eccore:com.jalnono.components:com.jalnono.ecstaticresources";

    public static void main(String[] args) throws Exception {
        // args[0] is required, and its parent is used below as the project root, so TARGET_DIR
        // must sit directly inside the project.
        Path target = Paths.get(args[0]).toAbsolutePath();
        Path aars = target.resolve("aars");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        List<String> main = readList(target.resolve("aars-main.txt"));
        List<String> test = new ArrayList<>(readList(target.resolve("aars-test.txt")));
        // An AAR listed in both files is unpacked only into classes.
        test.removeAll(main);

        // unpack again only when the set of AARs changed; first remove what the last run extracted
        Path stamp = aars.resolve("stamp.txt");
        // Cache key: main [a.aar] and test [b.aar] give "a.aar\n--\nb.aar", so moving an AAR from
        // one list to the other also changes it.
        String wanted = String.join("\n", main) + "\n--\n" + String.join("\n", test);
        Path extracted = aars.resolve("extracted.txt");
        // Also unpacks again when either class folder has no androidx folder, even though the
        // stamp still matches.
        if (!Files.exists(stamp) || !Files.readString(stamp).equals(wanted)
                || !Files.exists(classes.resolve("androidx")) || !Files.exists(testClasses.resolve("androidx"))) {
            if (Files.exists(extracted)) {
                // Removes only the class files the last run copied; the folders made for them
                // stay.
                for (String f : Files.readAllLines(extracted)) Files.deleteIfExists(Paths.get(f));
            }
            deleteTree(aars);
            Files.createDirectories(aars);
            List<String> written = new ArrayList<>();
            for (String aar : main) unpack(Paths.get(aar), aars, classes, written);
            for (String aar : test) unpack(Paths.get(aar), aars, testClasses, written);
            Files.write(extracted, written);
            // The stamp is written last, so a run that fails while unpacking leaves no matching
            // stamp and the next run unpacks again.
            Files.writeString(stamp, wanted);
        }

        // resource folders: the app's first, then each AAR's (first one wins a clash)
        Path project = target.getParent();
        // Always the first -S folder; Files.walk below throws if src/main/res does not exist.
        Path appRes = project.resolve("src/main/res");
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(appRes);
        Map<String, Path> aarDirs = new LinkedHashMap<>();
        for (String aar : main) {
            // Same folder name that unpack uses: core-1.2.aar maps to aars/core-1.2.
            Path dir = aars.resolve(Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", ""));
            aarDirs.put(aar, dir);
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
        }
        // every @+id of the app and the AARs, declared up front (forward @id references)
        Set<String> ids = new TreeSet<>();
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");
        for (Path res : resDirs) {
            try (Stream<Path> files = Files.walk(res)) {
                for (Path f : files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = plusId.matcher(Files.readString(f));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        Path idRes = target.resolve("ids-res");
        Files.createDirectories(idRes.resolve("values"));
        StringBuilder idXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // The TreeSet sorts and dedupes, so "@+id/title" in two layouts gives one item, and the
        // same sources give the same file.
        for (String id : ids) idXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idRes.resolve("values/ids.xml"), idXml.append("</resources>\n").toString());

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // aapt writes R.txt into the folder given to --output-text-symbols, which is target.
        Path symbols = target.resolve("R.txt");
        Path apk = target.resolve("resources.ap_");
        // -m puts R.java under package folders in -J, and --auto-add-overlay lets a later -S
        // folder add resources that the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-J", gen.toString(), "-M",
                project.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "--extra-packages", EXTRA_PACKAGES, "-F", apk.toString(),
                "--output-text-symbols", target.toString()));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        cmd.add("-S"); cmd.add(idRes.toString());
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before R.txt is read.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // an R of each AAR's own package, with the values aapt gave its symbols
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(symbols)) {
            // An R.txt line is "javaType resType name value"; the limit of 4 keeps a styleable
            // array like "int[] styleable Foo { 0x1, 0x2 }" whole. The key is "type name", e.g.
            // "string app_name".
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) values.put(parts[1] + " " + parts[2], line);
        }
        // add returns false for a package already seen, so each package gets at most one R, from
        // the first main AAR that declares it.
        Set<String> done = new HashSet<>(List.of("com.jalnono.main"));
        done.addAll(List.of(EXTRA_PACKAGES.split(":")));
        for (Path dir : aarDirs.values()) {
            Path rTxt = dir.resolve("R.txt");
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(rTxt) || !Files.exists(manifest)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (!m.find() || !done.add(m.group(1))) continue;
            writeR(m.group(1), Files.readAllLines(rTxt), values, gen);
        }

        // the stand-in of the app's native library eclib (stubs/eclib), for the JVM under Robolectric
        Path eclib = project.resolve("stubs/eclib/eclib.c");
        if (Files.exists(eclib)) {
            Path jdk = Paths.get(System.getProperty("java.home"));
            Files.createDirectories(target.resolve("native"));
            // The include paths are the JDK's JNI headers plus the linux subfolder.
            Process gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", "-O2", "-I" + jdk.resolve("include"),
                    "-I" + jdk.resolve("include/linux"), "-o", target.resolve("native/libeclib.so").toString(),
                    eclib.toString()).inheritIO().start();
            if (gcc.waitFor() != 0) throw new IllegalStateException("gcc failed");
        }

        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=com.jalnono.main\n");
    }

    /**
     * Keeps the AAR's own symbol list but takes aapt's values, so the AAR's code uses the merged
     * apk's ids. With the AAR line "int string app_name 0x7f0b0001" and aapt's "int string
     * app_name 0x7f0c0003", it writes "public static int app_name = 0x7f0c0003;" in class string.
     * Symbols that aapt did not produce are dropped. The TreeMap orders the inner classes by type
     * name.
     */
    static void writeR(String pkg, List<String> lines, Map<String, String> values, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) continue;
            String known = values.get(parts[1] + " " + parts[2]);
            if (known == null) continue;
            String value = known.split(" ", 4)[3];
            types.computeIfAbsent(parts[1], k -> new StringBuilder())
                    .append("    public static ").append(parts[0]).append(' ').append(parts[2]).append(" = ")
                    .append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        }
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src.append("}\n").toString());
    }

    static void unpack(Path aar, Path aars, Path classes, List<String> written) throws IOException {
        Path dir = aars.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves dir, such as names containing "../", are
                // skipped.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                if (e.getName().startsWith("res/values") && e.getName().endsWith(".xml")) fixValues(out);
            }
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(j -> j.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) continue;
                    Path out = classes.resolve(e.getName()).normalize();
                    if (!out.startsWith(classes)) continue;
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                    written.add(out.toString());
                }
            }
        }
    }

    /** aapt v1 can't read some aapt2-era values: rewrite the unpacked copy. */
    static void fixValues(Path file) throws IOException {
        String xml = Files.readString(file, StandardCharsets.UTF_8);
        // Rewrites the short id form: <id name="title" /> becomes <item type="id" name="title"/>.
        // Only self-closing tags match.
        String fixed = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // (?s) lets . span lines, and the lazy .*? stops at the first closing tag, so each
        // styleable block matches on its own.
        Matcher m = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>").matcher(fixed);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // Only inside a styleable, drops the format of android: attributes, before or after
            // name: <attr format="string" name="android:text"/> becomes <attr
            // name="android:text"/>.
            String block = m.group().replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            m.appendReplacement(sb, Matcher.quoteReplacement(block));
        }
        m.appendTail(sb);
        // The comparison is with the original text, so the id rewrite alone still triggers a
        // write.
        if (!sb.toString().equals(xml)) Files.writeString(file, sb.toString(), StandardCharsets.UTF_8);
    }

    static List<String> readList(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return List.of();
        // Splits on the platform path separator and keeps only .aar entries: "a.jar:b.aar" gives
        // [b.aar]. A missing or blank file gives an empty list.
        return Arrays.stream(text.split(File.pathSeparator)).filter(s -> s.endsWith(".aar")).collect(Collectors.toList());
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts every path after its children, so contents go before their
            // folder; a missing folder is a no-op.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
