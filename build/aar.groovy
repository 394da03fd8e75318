// Maven puts no AAR on a class path: unpack each AAR once, point the artifact at its
// classes.jar, and hand the resource folders and packages of the main-scope ones to aapt.
import groovy.xml.XmlSlurper
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = project.build.directory
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
def resDirs = [], packages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}")
    def res = new File(dir, 'res')
    if (!dir.exists()) {
        new java.util.zip.ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.bytes = zip.getInputStream(e).bytes
            }
        }
        // aapt v1 rejects the <id name="x"/> shorthand and format= on android:* attrs.
        if (res.exists()) res.eachFileRecurse { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                f.text = f.text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        .replaceAll(/(<attr name="android:[^"]+") format="[^"]*"/, '$1')
                        .replaceAll(/<attr format="[^"]*" (name="android:)/, '<attr $1')
            }
        }
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = handler
    if (a.scope != 'test' && res.list()?.length) {
        resDirs << "-S ${res}"
        packages << new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
    }
}
new File(project.properties['aapt.out']).mkdirs()
new File(target, 'aapt').mkdirs()
project.properties['aar.res'] = resDirs.join(' ')
project.properties['aar.packages'] = packages.join(':')
project.addCompileSourceRoot("${project.basedir}/stubs")
project.addCompileSourceRoot(project.properties['aapt.out'])
