// Stand-in for the app's three outside HTTPS servers, which can't be reached here:
// data-server.example (prayer data export), church-menu.example (menu export) and
// singing-course.example (recordings and sheet-music images). It answers on 127.0.0.1:443 with
// the files under stubs/files/<host>/<path>, or under the folder given as its argument (the query
// is ignored), and logs every request.
// Run from the project root: java stubs/StubServer.java [folder]
// On first start it makes a self-signed key pair for the three names with the JDK's keytool, and
// the trust store the app's JVM is pointed at (target/stubs/truststore.p12, see pom.xml).

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalTime;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Makes the key pair and trust store only when the trust store is missing, loads the key pair into
 * a TLS context, and answers each request with the file found under the Host header's folder (port
 * dropped), or a 404 with "not found", with a Content-Type picked only from the file's extension.
 */
public class StubServer {
    static final String HOSTS = "dns:data-server.example,dns:church-menu.example,dns:singing-course.example,dns:localhost";
    static final char[] PASSWORD = "changeit".toCharArray();

    public static void main(String[] args) throws Exception {
        Path files = args.length > 0 ? Path.of(args[0]) : Path.of("stubs", "files");
        Path keys = Path.of("target", "stubs");
        Path keyStore = keys.resolve("server.p12");
        if (!Files.exists(keys.resolve("truststore.p12"))) {
            makeKeys(keys, keyStore);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            ks.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            Path file = files.resolve(host).resolve(exchange.getRequestURI().getPath().substring(1));
            int status = Files.isRegularFile(file) ? 200 : 404;
            byte[] body = status == 200 ? Files.readAllBytes(file) : "not found".getBytes();
            String name = file.getFileName() == null ? "" : file.getFileName().toString();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
                    : name.endsWith(".php") ? "application/json; charset=utf-8" : "application/octet-stream");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            System.out.println(LocalTime.now().withNano(0) + " " + exchange.getRequestMethod() + " https://" + host
                    + exchange.getRequestURI() + " -> " + status + " (" + body.length + " bytes)");
        });
        server.start();
        System.out.println("stub server listening on https://127.0.0.1:443, serving " + files);
    }

    static void makeKeys(Path keys, Path keyStore) throws Exception {
        Files.createDirectories(keys);
        Files.deleteIfExists(keyStore);
        Path cert = keys.resolve("stub.crt");
        Path trustStore = keys.resolve("truststore.p12");
        keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stub server", "-ext", "SAN=" + HOSTS, "-keystore", keyStore.toString(),
                "-storetype", "PKCS12", "-storepass", "changeit");
        keytool("-exportcert", "-rfc", "-alias", "stub", "-keystore", keyStore.toString(),
                "-storepass", "changeit", "-file", cert.toString());
        Path newTrustStore = keys.resolve("truststore.p12.new");
        Files.deleteIfExists(newTrustStore);
        keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cert.toString(),
                "-keystore", newTrustStore.toString(), "-storetype", "PKCS12", "-storepass", "changeit");
        Files.move(newTrustStore, trustStore);
    }

    static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        System.arraycopy(args, 0, command, 1, args.length);
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("keytool failed: " + String.join(" ", command));
        }
    }
}
