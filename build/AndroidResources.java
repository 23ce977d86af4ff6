/*
 * Builds the Android resources and AAR classes for a plain Java build, taking the target folder as
 * args[0]. main unpacks each AAR under target/aar-main into target/aar/<name> and extracts its
 * jars into target/classes. While doing so it gathers the AAR res folders, plus the manifest
 * packages of AARs with a non-empty R.txt. Test AARs go to target/test-classes, except those that
 * share a file name with a main AAR. main then runs a single aapt package command, and a non-zero
 * aapt exit code becomes this process's exit code.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources: unpacks the AARs that dependency:copy-dependencies put in
 * target/aar-main and target/aar-test, puts their classes into target/classes (test AARs into
 * target/test-classes), and runs Debian's aapt over the app's and the AARs' resources to make R and
 * target/resources.ap_.
 */
public class AndroidResources {

    /**
     * Captures the manifest's package attribute value; only the first match in the file is used.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        List<String> resDirs = new ArrayList<>();
        // LinkedHashSet keeps the order in which packages were first seen and drops duplicates, so
        // each name appears once in --extra-packages.
        Set<String> packages = new LinkedHashSet<>();
        Path mainAars = target.resolve("aar-main");
        for (Path aar : list(mainAars)) {
            Path dir = unpack(aar, target.resolve("classes"), target);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                resDirs.add(res.toString());
            }
            Path rTxt = dir.resolve("R.txt");
            // Only AARs with a present, non-empty R.txt get their package added. The manifest is
            // then assumed to exist, and readString throws if it is missing.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
        }
        for (Path aar : list(target.resolve("aar-test"))) {
            // A test AAR whose file name matches a main AAR is skipped, because its classes
            // already went into target/classes.
            if (!Files.exists(mainAars.resolve(aar.getFileName()))) {
                unpack(aar, target.resolve("test-classes"), target);
            }
        }
        // The app's package is always added, so the joined --extra-packages value is never empty.
        packages.add("com.example.a77304.chessgame");
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -f overwrites existing output and -m puts R in package folders under -J.
        // --auto-add-overlay lets later -S folders add resources the first one lacks, and -I is
        // the framework resource APK linked against.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-crunch", "-M", "src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(), "-S", "src/main/res"));
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            // -0 tflite keeps files with that extension stored uncompressed in resources.ap_.
            cmd.addAll(List.of("-A", "src/main/assets", "-0", "tflite"));
        }
        // AAR res folders come after src/main/res. aapt takes the first match from left to right,
        // so the app's resources win on conflicts.
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        cmd.add("--extra-packages");
        // For example, packages a.b and c.d give "a.b:c.d:com.example.a77304.chessgame".
        cmd.add(String.join(":", packages));
        // inheritIO sends aapt's output and errors to this build's console.
        Process process = new ProcessBuilder(cmd).inheritIO().start();
        int code = process.waitFor();
        if (code != 0) {
            // Exiting with aapt's code fails the Maven step. On success main just returns.
            System.exit(code);
        }
    }

    /**
     * Returns the .aar files in sorted path order. A missing folder gives an empty list, so aapt
     * still runs with the app's resources alone.
     */
    private static List<Path> list(Path dir) throws IOException {
        List<Path> aars = new ArrayList<>();
        if (Files.isDirectory(dir)) {
            try (Stream<Path> files = Files.list(dir)) {
                files.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
            }
        }
        return aars;
    }

    /** Unzips an AAR once, unjars its classes into the given folder and rewrites its res for aapt1. */
    private static Path unpack(Path aar, Path classes, Path target) throws IOException {
        // Removes every ".aar" substring, e.g. "lib-1.0.aar" becomes "lib-1.0".
        String name = aar.getFileName().toString().replace(".aar", "");
        Path dir = target.resolve("aar/" + name);
        // The marker is named after the classes folder, e.g. ".done-classes". It is written last,
        // so an interrupted unpack is redone on the next run.
        Path done = dir.resolve(".done-" + classes.getFileName());
        if (Files.exists(done)) {
            return dir;
        }
        unzip(Files.newInputStream(aar), dir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        if (Files.isDirectory(dir.resolve("libs"))) {
            jars.addAll(listJars(dir.resolve("libs")));
        }
        // Entries overwrite same-named files in classes, so a later jar wins on conflicts.
        // Files.list gives the libs jars in no fixed order.
        for (Path jar : jars) {
            unzip(Files.newInputStream(jar), classes);
        }
        // XML rewriting happens only on the first unpack, because the marker stops it from running
        // again.
        if (Files.isDirectory(dir.resolve("res"))) {
            try (Stream<Path> files = Files.walk(dir.resolve("res"))) {
                for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                    rewrite(file);
                }
            }
        }
        // Ensures the classes folder exists even when the AAR had no jars.
        Files.createDirectories(classes);
        Files.writeString(done, "");
        return dir;
    }

    /**
     * Lists only the top level of libs, in no particular order.
     */
    private static List<Path> listJars(Path dir) throws IOException {
        try (Stream<Path> files = Files.list(dir)) {
            List<Path> jars = new ArrayList<>();
            files.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            return jars;
        }
    }

    /**
     * In values* folders, a bare <id name="x"/> becomes <item type="id" name="x"/>. Also there,
     * format is stripped from attr entries naming android: attributes, whether format comes before
     * or after name.
     */
    private static void rewrite(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        String out;
        if (file.getParent().getFileName().toString().startsWith("values")) {
            out = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        } else {
            // Elsewhere, each quoted "@id/x becomes "@+id/x, so aapt creates the id even when no
            // values file declares it.
            out = text.replace("\"@id/", "\"@+id/");
        }
        // Writes the file only when something changed, so untouched files keep their timestamps.
        if (!out.equals(text)) {
            Files.write(file, out.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void unzip(InputStream in, Path dir) throws IOException {
        // Closing the ZipInputStream also closes the given stream.
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // Entries whose normalized path leaves dir, such as "../x", are skipped, as are
                // directory entries. Parent folders are created for each file instead.
                Path out = dir.resolve(entry.getName()).normalize();
                if (!out.startsWith(dir) || entry.isDirectory()) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                // Copies only the current entry's bytes out of the zip stream.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
