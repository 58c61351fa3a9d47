// Stand-in for the TLS side of the app's backend servers (the SwiftConnect client adds https:// to the
// base URL it is given): the backend stand-in's requests served over HTTPS on 127.0.0.1. Its certificate
// is self-signed for the address 127.0.0.1, made once per class loader; trustStore() is a PKCS12 file holding it,
// which a run trusts by pointing the JVM's trust store setting at it (javax.net.ssl.trustStore and
// javax.net.ssl.trustStorePassword = TRUST_STORE_PASSWORD). Its TLS engine is the host's first (under
// Robolectric Conscrypt's: the JDK's own engine fails there, drawing on Conscrypt's primitives).
package com.brilatix.backend;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

public final class TlsListener {

    public static final String TRUST_STORE_PASSWORD = "backend-stand-in";

    private static SSLContext context;
    private static Path trustStore;

    private TlsListener() {
    }

    /** Serves the handler over HTTPS on 127.0.0.1 at a free port. */
    public static HttpsServer start(HttpHandler handler) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context()));
        server.createContext("/", handler);
        server.start();
        return server;
    }

    /** The trust store file that holds the listener's certificate. */
    public static synchronized Path trustStore() {
        context();
        return trustStore;
    }

    private static synchronized SSLContext context() {
        if (context != null) return context;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
            generator.initialize(2048);
            KeyPair keys = generator.generateKeyPair();
            Certificate certificate = selfSigned(keys);

            char[] password = TRUST_STORE_PASSWORD.toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(null, null);
            keyStore.setKeyEntry("backend", keys.getPrivate(), password, new Certificate[] {certificate});
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keyManagers.getKeyManagers(), null, null);

            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("backend", certificate);
            Path file = Files.createTempFile("backend-trust", ".p12");
            file.toFile().deleteOnExit();
            try (OutputStream out = Files.newOutputStream(file)) {
                trusted.store(out, password);
            }
            trustStore = file;
            context = ssl;
            return ssl;
        } catch (Exception e) {
            throw new IllegalStateException("TLS listener cannot start: " + e, e);
        }
    }

    /** A one-day certificate for 127.0.0.1 (subject alternative name), signed by its own key. */
    private static Certificate selfSigned(KeyPair keys) throws Exception {
        long now = System.currentTimeMillis();
        X500Name name = new X500Name("CN=127.0.0.1");
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(BigInteger.valueOf(now)));
        tbs.setIssuer(name);
        tbs.setSubject(name);
        tbs.setStartDate(new Time(new Date(now - 60_000)));
        tbs.setEndDate(new Time(new Date(now + 86_400_000)));
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.getPublic().getEncoded()));
        tbs.setSignature(algorithm);
        tbs.setExtensions(new Extensions(new Extension(Extension.subjectAlternativeName, false,
                new DEROctetString(new GeneralNames(new GeneralName(GeneralName.iPAddress, "127.0.0.1"))))));
        TBSCertificate unsigned = tbs.generateTBSCertificate();
        Signature signature = Signature.getInstance("SHA256withRSA", "SunRsaSign");
        signature.initSign(keys.getPrivate());
        signature.update(unsigned.getEncoded(ASN1Encoding.DER));
        ASN1EncodableVector signed = new ASN1EncodableVector();
        signed.add(unsigned);
        signed.add(algorithm);
        signed.add(new DERBitString(signature.sign()));
        return CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(new DERSequence(signed).getEncoded(ASN1Encoding.DER)));
    }
}
