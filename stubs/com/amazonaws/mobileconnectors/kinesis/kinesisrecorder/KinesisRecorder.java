/*
 * Stand-in for the AWS Android SDK's Kinesis recorder (com.amazonaws:aws-android-sdk-kinesis),
 * which no registry here serves. Only the members KinesisLogger calls: saveRecord keeps each record
 * as a file in the recorder's directory; submitAllRecords sends every kept record to the endpoint
 * named by the system property "kinesis.endpoint" (POST <endpoint>/<stream>, the record as body)
 * and deletes those the endpoint accepted. The region and credentials are not used here.
 */
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

public class KinesisRecorder {

    public static final String ENDPOINT_PROPERTY = "kinesis.endpoint";

    private final File directory;

    /**
     * Region and credentials are ignored in this stub; the AWS recorder uses them to send records
     * to Kinesis in that region.
     */
    public KinesisRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider) {
        this.directory = new File(directory, "kinesis_recorder");
    }

    public synchronized void saveRecord(byte[] data, String streamName) {
        File stream = new File(directory, streamName);
        stream.mkdirs();
        try {
            Files.write(new File(stream, System.nanoTime() + ".rec").toPath(), data);
        } catch (IOException e) {
            throw new AmazonClientException("cannot save the record", e);
        }
    }

    public synchronized void submitAllRecords() {
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        if (endpoint == null) {
            throw new AmazonClientException("no Kinesis endpoint set (" + ENDPOINT_PROPERTY + ")");
        }
        File[] streams = directory.listFiles();
        for (File stream : streams == null ? new File[0] : streams) {
            File[] records = stream.listFiles();
            Arrays.sort(records);
            for (File record : records) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + "/" + stream.getName()).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(Files.readAllBytes(record.toPath()));
                    }
                    if (connection.getResponseCode() / 100 != 2) {
                        throw new AmazonClientException("the endpoint refused the record: " + connection.getResponseCode());
                    }
                    record.delete();
                } catch (IOException e) {
                    throw new AmazonClientException("cannot submit the record", e);
                }
            }
        }
    }
}
