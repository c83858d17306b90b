// android-prepare.groovy -- run by gmavenplus-plugin (goal execute) in phase generate-sources.
//
// 1. Every resolved dependency of type aar is unpacked to target/aar/<groupId>_<artifactId>/ and the
//    Maven Artifact object is re-pointed at its classes.jar with a "jar" artifact handler, so that
//    kotlin-maven-plugin, maven-compiler-plugin and surefire all put it on their class paths
//    (compile/provided scope -> compile + test class path, runtime/test scope -> test class path).
//    Jars under libs/ inside an AAR are added as extra artifacts with the same scope.
// 2. Resources: each AAR's res/ is compiled with aapt2 (material's <macro> entries are expanded first,
//    aapt2 10.x does not know them), then linked together with src/main/res against the framework
//    resources (-I, default: android-all 14's resources.arsc) into target/aapt/resources.ap_.
//    --stable-ids src/main/res-ids.txt (if present) pins resource ids (type ids included).
// 3. R.java: the app package gets every symbol, each library package only the symbols of its own R.txt
//    (like AGP), with the final ids -> target/generated-sources/r (added as a compile source root).
// 4. target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources).
//
// POM properties read here:
//   android.resArtifact : G:A:EXT:V of the jar/apk passed to aapt2 -I (holds the framework's resources.arsc)
//   android.resJar   : alternatively a file path for aapt2 -I (e.g. /usr/share/android-framework-res/framework-res.apk)
//   android.aapt2    : aapt2 executable (default: aapt2 on PATH)
//   android.minSdk / android.targetSdk
//   android.namespace : package of the app's R class (default: package= of src/main/AndroidManifest.xml)
import groovy.xml.XmlSlurper
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.VersionRange

def prop = { String k, String d = null -> (project.properties[k] ?: d) as String }
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File aaptDir = new File(target, 'aapt')
File flatDir = new File(aaptDir, 'flat')
File rDir = new File(target, 'generated-sources/r')
String aapt2 = prop('android.aapt2', 'aapt2')
File androidJar = prop('android.resJar') ? new File(prop('android.resJar')) : resolveArtifact(prop('android.resArtifact'))
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File stableIds = new File(base, 'src/main/res-ids.txt')
File assets = new File(base, 'src/main/assets')
[aarRoot, flatDir, rDir].each { it.mkdirs() }

def run = { List<String> cmd ->
    def p
    try {
        p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    } catch (IOException e) {
        throw new IllegalStateException("cannot run ${cmd[0]}: install Debian's aapt package (apt-get install -y aapt), it brings /usr/bin/aapt2", e)
    }
    def out = p.inputStream.text
    if (p.waitFor() != 0) {
        throw new IllegalStateException("command failed (${p.exitValue()}): ${cmd.take(6).join(' ')} ...\n${out}")
    }
    out.readLines().findAll { it && !it.contains("Unknown chunk type '200'") }.each { log.warn(it) }
}

// ---------------------------------------------------------------- 1. AARs -> class path
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
jarHandler.extension = 'jar'

def libs = []          // [name, dir, pkg] in Maven's dependency order (first = highest priority)
def extraJars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    String name = "${a.groupId}_${a.artifactId}"
    File dir = new File(aarRoot, name)
    File stamp = new File(dir, '.unpacked-from')
    String id = "${a.file.absolutePath}@${a.file.lastModified()}#prep2"   // bump the suffix when the unpack fix-ups change
    if (!stamp.file || stamp.text != id) {
        dir.deleteDir()
        unzip(a.file, dir)
        expandMacros(new File(dir, 'res'))
        replaceFrameworkDrawables(new File(dir, 'res'), name)
        stamp.text = id
    }
    File classes = new File(dir, 'classes.jar')
    if (classes.file) {
        a.file = classes
        a.artifactHandler = jarHandler
    }
    File libsDir = new File(dir, 'libs')
    if (libsDir.directory) {
        libsDir.listFiles().findAll { it.name.endsWith('.jar') }.sort().each { j ->
            def extra = new DefaultArtifact(a.groupId, "${a.artifactId}-libs-${j.name - '.jar'}",
                    VersionRange.createFromVersion(a.version), a.scope, 'jar', null, jarHandler)
            extra.file = j
            extraJars << extra
        }
    }
    String pkg = new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
    libs << [name: name, dir: dir, pkg: pkg]
}
project.artifacts.addAll(extraJars)
log.info("android-prepare: ${libs.size()} AARs on the class path (+${extraJars.size()} libs/*.jar)")

// ---------------------------------------------------------------- 2. resources
String appPkg = prop('android.namespace') ?: new XmlSlurper().parse(manifest).@package.text()   // R package
def flats = []
libs.each { l ->
    File res = new File(l.dir, 'res')
    if (!res.directory) return
    File flat = new File(flatDir, "${l.name}.zip")
    if (!flat.file || flat.lastModified() < new File(l.dir, '.unpacked-from').lastModified()) {
        run([aapt2, 'compile', '--dir', res.path, '-o', flat.path])
    }
    flats << flat
}
File appFlat = new File(flatDir, '_app.zip')
appFlat.delete()
if (appRes.directory) {
    File appResIn = appRes
    if (appRes.listFiles().any { d -> d.directory && d.listFiles().any { it.name.endsWith('.xml') && it.getText('UTF-8').contains('@android:drawable/') } }) {
        appResIn = new File(aaptDir, 'app-res')       // patched copy, the sources stay untouched
        appResIn.deleteDir()
        appRes.eachFileRecurse { f -> if (f.file) { File o = new File(appResIn, appRes.toPath().relativize(f.toPath()).toString()); o.parentFile.mkdirs(); o.bytes = f.bytes } }
        replaceFrameworkDrawables(appResIn, 'app')
    }
    run([aapt2, 'compile', '--dir', appResIn.path, '-o', appFlat.path])
}

File apk = new File(aaptDir, 'resources.ap_')
File rTxt = new File(aaptDir, 'R.txt')
def link = [aapt2, 'link', '-o', apk.path, '-I', androidJar.path, '--manifest', manifest.path,
            '--auto-add-overlay', '--no-version-vectors',
            '--min-sdk-version', prop('android.minSdk', '21'), '--target-sdk-version', prop('android.targetSdk', '35'),
            '--output-text-symbols', rTxt.path]
if (stableIds.file) link += ['--stable-ids', stableIds.path]
if (assets.directory) link += ['-A', assets.path]
// overlays: later wins -> lowest-priority library first, the app last
def inputs = flats.reverse() + (appFlat.file ? [appFlat] : [])
link += inputs.collectMany { ['-R', it.path] }
new File(aaptDir, 'link-command.txt').text = link.join(' ') + '\n'
run(link)

// ---------------------------------------------------------------- 3. R.java
def table = [:]   // "int id foo" -> full R.txt line
rTxt.eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) table["${m[0][1]} ${m[0][2]} ${m[0][3]}"] = m[0][4]
}
def writeR = { String pkg, Collection<String> keys ->
    def byType = new TreeMap<String, List<String>>()
    keys.each { k ->
        def (jt, type, nm) = k.split(' ')
        String v = table[k]
        if (v == null) return
        v = jt == 'int[]' ? "{ ${v.replaceAll(/^\{\s*|\s*\}$/, '')} }" : v
        byType.computeIfAbsent(type) { [] } << "    public static final ${jt} ${nm} = ${v};".toString()
    }
    File f = new File(rDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.withWriter('UTF-8') { w ->
        w << "/* generated by android-prepare.groovy from ${rTxt.name} */\npackage ${pkg};\n\npublic final class R {\n"
        byType.each { t, fields ->
            w << "  public static final class ${t} {\n    private ${t}() {}\n"
            fields.each { w << "  " << it << '\n' }
            w << "  }\n"
        }
        w << "}\n"
    }
}
rDir.deleteDir(); rDir.mkdirs()
writeR(appPkg, table.keySet())
def done = [appPkg] as Set
libs.each { l ->
    File libR = new File(l.dir, 'R.txt')
    if (!libR.file || libR.length() == 0 || !done.add(l.pkg)) return
    def keys = libR.readLines().collect { (it =~ /^(int(?:\[\])?) (\w+) (\w+) /) }.findAll { it.find() }
                   .collect { "${it[0][1]} ${it[0][2]} ${it[0][3]}".toString() }
    writeR(l.pkg, keys)
}
project.addCompileSourceRoot(rDir.path)
// src/main/java minus build-support/skipped-sources.txt (first-commit sources that do not compile yet):
// the rest is linked into target/included-sources, which replaces src/main/java as a source root.
File javaSrc = new File(base, 'src/main/java')
File skipList = new File(base, 'build-support/skipped-sources.txt')
def skipped = skipList.file ? skipList.readLines()*.trim().findAll { it && !it.startsWith('#') } : []
File included = new File(target, 'included-sources')
included.deleteDir()
int kept = 0
javaSrc.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = javaSrc.toPath().relativize(f.toPath()).toString()
    if (skipped.any { rel == it || (it.endsWith('/') && rel.startsWith(it)) }) return
    File linked = new File(included, rel)
    linked.parentFile.mkdirs()
    java.nio.file.Files.createSymbolicLink(linked.toPath(), f.toPath())
    kept++
}
project.compileSourceRoots.remove(javaSrc.path)
project.addCompileSourceRoot(included.path)
log.info("android-prepare: ${kept} sources in the build, ${skipped.size()} entries in ${skipList.name}")
// stand-ins for outside code: stubs/android goes with the app, stubs/server (the backend) and
// stubs/device (the card reader) with the tests
project.addCompileSourceRoot(new File(base, 'stubs/android').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/server').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/device').path)
project.addTestCompileSourceRoot(new File(base, 'src/test/kotlin').path)
log.info("android-prepare: linked ${inputs.size()} resource sets -> ${apk.name}; R classes for ${done.size()} packages")

// ---------------------------------------------------------------- 4. Robolectric test config
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPkg}
""" + (assets.directory ? "android_merged_assets=${assets.absolutePath}\n" : '')

// ---------------------------------------------------------------- helpers
void unzip(File zip, File dest) {
    new java.util.zip.ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            File out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) throw new IllegalStateException("bad entry ${e.name}")
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            z.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
        }
    }
}

File resolveArtifact(String coords) {
    // resolve (and download if needed) G:A:EXT:V through Maven's own resolver, without a class path entry
    def system = session.container.lookup(org.eclipse.aether.RepositorySystem)
    def req = new org.eclipse.aether.resolution.ArtifactRequest(
            new org.eclipse.aether.artifact.DefaultArtifact(coords), project.remoteProjectRepositories, null)
    system.resolveArtifact(session.repositorySession, req).artifact.file
}

void replaceFrameworkDrawables(File res, String who) {
    // Debian's aapt2 10 SEGFAULTs (AssetManager2::GetResourceId -> LoadedPackage::FindEntryByName) on ANY
    // @android:drawable/... reference when linking against android-all 14's resources.arsc (other framework
    // types - color, style, attr, anim, mipmap... - are fine). core-splashscreen (windowSplashScreenAnimatedIcon
    // = @android:drawable/sym_def_app_icon) and media (ic_menu_close_clear_cancel) have such references:
    // they become @android:color/transparent (a valid drawable value; only the look of those defaults changes).
    if (!res.directory) return
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        String s = f.getText('UTF-8')
        if (!s.contains('@android:drawable/')) return
        def names = (s =~ /@android:drawable\/([A-Za-z0-9_.]+)/).collect { it[1] }.unique()
        f.setText(s.replaceAll(/@android:drawable\/[A-Za-z0-9_.]+/, '@android:color/transparent'), 'UTF-8')
        log.warn("android-prepare: ${who}: ${res.toPath().relativize(f.toPath())}: @android:drawable/${names.join(', ')} -> @android:color/transparent (aapt2 10 crashes on framework drawables)")
    }
}

void expandMacros(File res) {
    // aapt2 10.x predates <macro>: inline every @macro/name reference, then drop the definitions.
    File values = new File(res, 'values/values.xml')
    if (!values.file || !values.getText('UTF-8').contains('<macro ')) return
    def macros = [:]
    String text = values.getText('UTF-8')
    (text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
    values.setText(text.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, ''), 'UTF-8')
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        String s = f.getText('UTF-8')
        if (!s.contains('@macro/')) return
        for (int i = 0; i < 5 && s.contains('@macro/'); i++) {
            s = s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
        }
        f.setText(s, 'UTF-8')
    }
}
