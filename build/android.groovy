// Build step run by gmavenplus in generate-sources: rewrites ucrop (built on the old support
// library) to androidx with Jetifier, unpacks every AAR's classes into the class path, links the
// app's and the AARs' resources with Debian's aapt (which also writes R) and adds stubs/ and R
// as source roots.
import com.android.tools.build.jetifier.core.config.ConfigParser
import groovy.ant.AntBuilder
import groovy.xml.XmlSlurper
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor

File base = project.basedir
File out = new File(project.build.directory)
File classes = new File(project.build.outputDirectory)
File rDir = new File(out, "generated-sources/r")
def ant = new AntBuilder()
ant.project.buildListeners[0].messageOutputLevel = 1
def resDirs = []
def packages = []
new File(out, "aars.txt").text.trim().split(File.pathSeparator).each { String path ->
    File aar = new File(path)
    if (aar.name.startsWith("ucrop")) {
        File jetified = new File(out, "jetified/" + aar.name)
        if (!jetified.exists()) {
            jetified.parentFile.mkdirs()
            Processor.getField("Companion").get(null).createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
                    .transform2([new FileMapping(aar, jetified)] as Set, true, false)
        }
        aar = jetified
    }
    File dir = new File(out, "aars/" + (aar.name - ".aar"))
    if (!dir.exists()) {
        ant.unzip(src: aar, dest: dir)
        ant.unzip(dest: classes, overwrite: false) {
            fileset(dir: dir, includes: "classes.jar,libs/*.jar")
        }
    }
    File res = new File(dir, "res")
    if (res.isDirectory() && res.list().length > 0) {
        resDirs << res
        packages << new XmlSlurper().parse(new File(dir, "AndroidManifest.xml")).@package.text()
    }
}
rDir.mkdirs()
def cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", new File(base, "src/main/AndroidManifest.xml").path,
           "-S", new File(base, "src/main/res").path]
resDirs.each { cmd += ["-S", it.path] }
cmd += ["-A", new File(base, "src/main/assets").path,
        "-I", project.properties.frameworkRes,
        "--extra-packages", packages.unique().join(":"),
        "-J", rDir.path, "-F", new File(out, "resources.ap_").path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) {
    throw new RuntimeException("aapt failed:\n" + err)
}
project.addCompileSourceRoot(rDir.path)
project.addCompileSourceRoot(new File(base, "stubs").path)
