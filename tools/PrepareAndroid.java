/*
 * Turns the pom's library list into unpacked classes plus one aapt run. main reads the
 * artifactItems from pom.xml, unpacks the plain jars, and then walks every AAR (the pom's and the
 * test classpath's) into its own numbered folder. It keeps resources only from the pom's AARs.
 * patchValues runs over every resource folder before patchFiles touches any of them, because
 * macros are gathered from all folders into one shared map and then substituted everywhere. The
 * aapt command is built only after all patching, so it sees the rewritten files.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step, run by exec-maven-plugin as `java tools/PrepareAndroid.java <basedir> <framework-res.apk>`.
 * Unpacks the app's libraries, which the pom copies to target/libs, into target/classes in the pom's order,
 * and the test-only AARs into target/test-classes; copies the AARs' resources, patches those for Debian's
 * aapt (v1), and runs aapt once to build target/resources.ap_ and the R classes of the app, its modules and
 * the libraries.
 */
public class PrepareAndroid {
    /** Module packages whose R the code reads; they share the app's resources. */
    static final String MODULE_PACKAGES = "co.belvirex.app.search:co.belvirex.app.account";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path aars = target.resolve("aars");
        // Clears numbered folders left from an earlier run, so a stale folder can't be picked up
        // again; classes and test-classes are not cleared, only overwritten file by file.
        deleteTree(aars);
        List<String> libraries = new ArrayList<>();
        // The pattern has no whitespace between tags, so it only matches items written on one run,
        // e.g. "<artifactId>foo</artifactId><version>1.2</version><type>aar</type></artifactItem>"
        // gives target/libs/foo-1.2.aar, and without the type tag gives foo-1.2.jar.
        Matcher item = Pattern.compile("<artifactId>([^<]+)</artifactId><version>([^<]+)</version>(<type>aar</type>)?</artifactItem>")
                .matcher(Files.readString(base.resolve("pom.xml")));
        while (item.find()) {
            libraries.add(target.resolve("libs/" + item.group(1) + "-" + item.group(2) + (item.group(3) == null ? ".jar" : ".aar")).toString());
        }
        // Jars are unpacked in pom order with REPLACE_EXISTING, so when two libraries hold the
        // same class path, the later one's file wins.
        for (String library : libraries) {
            if (library.endsWith(".jar")) unjar(Files.newInputStream(Paths.get(library)), classes);
        }
        List<String> aarFiles = new ArrayList<>(libraries);
        for (String entry : readClasspath(target.resolve("cp-test.txt"))) {
            if (entry.endsWith(".aar")) aarFiles.add(entry);
        }

        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        int index = 0;
        for (String aar : aarFiles) {
            // Skips the pom's jars, which were already unpacked above.
            if (!aar.endsWith(".aar")) continue;
            // Only AARs named in the pom count as main; test-classpath AARs contribute classes and
            // nothing else.
            boolean isMain = libraries.contains(aar);
            // Each AAR gets its own folder, so same-named resource files from different AARs don't
            // overwrite each other; index counts AARs only, since jars are skipped before it
            // increments.
            Path out = aars.resolve(String.valueOf(index++));
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    String name = entry.getName();
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unjar(zip.getInputStream(entry), isMain ? classes : testClasses);
                    } else if (isMain && !entry.isDirectory()
                            && (name.startsWith("res/") || name.equals("R.txt") || name.equals("AndroidManifest.xml"))) {
                        Path file = out.resolve(name);
                        Files.createDirectories(file.getParent());
                        try (InputStream in = zip.getInputStream(entry)) {
                            Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            if (!isMain) continue;
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
            Path rTxt = out.resolve("R.txt");
            // Only a library whose R.txt lists resources gets its manifest package passed to aapt;
            // a missing or empty R.txt means no R class is made for it.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(out.resolve("AndroidManifest.xml")));
                // The LinkedHashSet drops a package seen twice and keeps first-seen order for
                // --extra-packages.
                if (m.find()) packages.add(m.group(1));
            }
        }

        // Keyed by macro name; a name defined in several AARs keeps the value from the last folder
        // patched.
        Map<String, String> macros = new TreeMap<>();
        // Every folder's macros must be collected before any file is patched, so that a macro
        // defined in one AAR can be used in another's files.
        for (Path res : resDirs) patchValues(res, macros);
        for (Path res : resDirs) patchFiles(res, macros);

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // -m writes the R sources into the -J folder; --auto-add-overlay lets the extra -S folders
        // add new resources instead of only overriding existing ones.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            command.add("-S");
            command.add(res.toString());
        }
        // For packages {a.b}, --extra-packages becomes
        // "a.b:co.belvirex.app.search:co.belvirex.app.account", and aapt writes an R class for
        // each of these packages.
        command.addAll(List.of("-I", args[1], "-J", rDir.toString(),
                "--extra-packages", String.join(":", packages) + ":" + MODULE_PACKAGES,
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build log; a non-zero exit throws, which fails the
        // build step.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static List<String> readClasspath(Path file) throws IOException {
        // trim drops the trailing newline; an empty file yields one empty entry, which main
        // ignores because it doesn't end in .aar.
        return List.of(Files.readString(file).trim().split(java.io.File.pathSeparator));
    }

    static void unjar(InputStream jar, Path into) throws IOException {
        ZipInputStream zip = new ZipInputStream(jar);
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            String name = entry.getName();
            // Each jar carries its own module-info and manifest, and all of them would land on the
            // same path, so none is copied.
            if (entry.isDirectory() || name.endsWith("module-info.class") || name.equals("META-INF/MANIFEST.MF")) continue;
            Path file = into.resolve(name);
            Files.createDirectories(file.getParent());
            // Files.copy reads the stream only to the end of the current entry, then getNextEntry
            // moves on.
            Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Drops folders aapt v1 can't read (-v30 and up), collects and removes macros, rewrites value forms it rejects. */
    static void patchValues(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : dirs.toList()) {
                // The qualifier must end the folder name: "values-v31" and "values-night-v30" are
                // deleted, while "drawable-v21" is kept.
                Matcher version = Pattern.compile("-v(\\d+)$").matcher(dir.getFileName().toString());
                if (version.find() && Integer.parseInt(version.group(1)) >= 30) {
                    deleteTree(dir);
                    continue;
                }
                // Only values folders hold the macro, id, dimen and attr forms rewritten below.
                if (!dir.getFileName().toString().startsWith("values")) continue;
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path file : files.toList()) {
                        String xml = Files.readString(file);
                        Matcher macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(xml);
                        while (macro.find()) macros.put(macro.group(1), macro.group(2));
                        // For example, <id name="x"/> becomes <item type="id" name="x"/>, and
                        // <dimen name="w">50%</dimen> becomes a fraction item. A format is
                        // stripped from android: attrs in either attribute order. lStar is
                        // redeclared locally as android_lStar, and style items that set
                        // android:lStar are removed.
                        xml = xml.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "")
                                .replaceAll("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>")
                                .replaceAll("<dimen name=\"([^\"]+)\">([-\\d.]+%)</dimen>",
                                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>")
                                .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                                .replaceAll("(<attr) (format=\"[^\"]*\") (name=\"android:[^\"]+\")", "$1 $3")
                                .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>")
                                .replaceAll("<item name=\"android:lStar\">[^<]*</item>", "");
                        // Every values file is rewritten, changed or not.
                        Files.writeString(file, xml);
                    }
                }
            }
        }
    }

    /** Replaces macro uses, drops lStar attributes and turns forward "@id/" references of layouts into "@+id/". */
    static void patchFiles(Path res, Map<String, String> macros) throws IOException {
        // Walks all XML below res, including the values files that patchValues already rewrote.
        try (Stream<Path> files = Files.walk(res)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".xml")).toList()) {
                String xml = Files.readString(file);
                // Strips android:lStar attributes wherever they occur, such as in color state
                // lists, matching the declaration removed in patchValues.
                String patched = xml.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                for (Map.Entry<String, String> macro : macros.entrySet()) {
                    // A plain text replace: "@macro/name" becomes the macro's literal text.
                    patched = patched.replace("@macro/" + macro.getKey(), macro.getValue());
                }
                // Only folders whose name starts with layout, such as layout or layout-land.
                if (file.getParent().getFileName().toString().startsWith("layout")) {
                    // "@id/x" becomes "@+id/x", so aapt creates the id even when it is referenced
                    // before it is declared.
                    patched = patched.replace("\"@id/", "\"@+id/");
                }
                // Files are written only when something changed.
                if (!patched.equals(xml)) Files.writeString(file, patched, StandardCharsets.UTF_8);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        // A missing folder is a no-op, which lets main call this on a first run.
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse order puts a folder's contents ahead of the folder itself, so each folder is
            // already empty when it is deleted.
            for (Path file : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(file);
        }
    }
}
