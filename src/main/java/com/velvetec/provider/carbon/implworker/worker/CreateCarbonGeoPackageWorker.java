/*
 * Builds an XML document from a worker's input data, or reuses a document stored earlier, and
 * returns it as a string under the output key "carbon_xml_data". createWorkRequest is the entry
 * point: it stores the caller's document in a static field, reads three string values reflectively
 * from the source object, puts them under decoded keys, and schedules a delayed one-time request
 * for this worker. doWork then reads the stored document or the input data, serializes the result
 * through a reflectively obtained class, and always succeeds, with an empty string as the fallback
 * value. Two static counters are advanced on most calls, and their parity decides which branch
 * each check takes.
 */
package com.velvetec.provider.carbon.implworker.worker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velvetec.client.getCode;
import com.velvetec.internal.DecoderState;
import com.velvetec.internal.SchemaNode;
import com.velvetec.workmanager.OneTimeWorkRequest;
import com.velvetec.workmanager.Worker;
import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.WorkerParameters;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * createWorkRequest and doWork share state only through static fields, so every instance in the
 * process sees the same pendingDocument and counters.
 */
public class CreateCarbonGeoPackageWorker extends Worker {
    // Keys of the string decoder
    private static char keyC = '\u04a6';
    /**
     * keyA and keyE feed the update of the second char of each block, while keyC and keyD feed the
     * update of the first char.
     */
    private static char keyA = '\uf575';
    private static char keyE = '\u8f74';
    private static char keyD = '\u6c61';
    // Control-flow counters; their parity selects the branch taken
    private static int primaryCounter = 1;
    /**
     * Starts at 0; every update stores a non-negative sum modulo 128, so both counters stay within
     * 0..127.
     */
    private static int secondaryCounter;
    /**
     * Set by createWorkRequest and read by doWork, so a second createWorkRequest call replaces the
     * document before an earlier worker reads it.
     */
    private static Document pendingDocument;
    /**
     * A tree of path strings rooted at /data; only operator_app and custom_fields have their own
     * child nodes.
     */
    private final SchemaNode schema = new SchemaNode("/data",
            Arrays.asList(new SchemaNode[]{new SchemaNode("/data/initial_req", null),
            new SchemaNode("/data/akey", null), new SchemaNode("/data/token", null),
            new SchemaNode("/data/session_id", null), new SchemaNode("/data/os", null),
            new SchemaNode("/data/operator_app",
            Arrays.asList(new SchemaNode[]{new SchemaNode("/data/operator_app/permissions", null)})),
            new SchemaNode("/data/geolocation_timeout", null), new SchemaNode("/data/uname", null),
            new SchemaNode("/data/reason", null), new SchemaNode("/data/cell_ip", null),
            new SchemaNode("/data/sdk", null),
            new SchemaNode("/data/custom_fields",
            Arrays.asList(new SchemaNode[]{new SchemaNode("/data/custom_fields/custom_field", null)})),
            new SchemaNode("/data/device_connection_type", null), new SchemaNode("/data/wifi", null),
            new SchemaNode("/data/gps", null), new SchemaNode("", null)}));

    public CreateCarbonGeoPackageWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    /**
     * Chooses the XML source in priority order: a stored document with children, then the input
     * data, then the stored document as it is. Exceptions thrown while building or serializing are
     * caught and reported, and the worker still returns success.
     */
    @Override
    public Worker.Result doWork() {
        try {
            try {
                // The label string is passed to a static method named values on the class returned
                // by getCode.CancelReason.
                Object[] logArgs = {"CreateGeoPackageWorker doWork"};
                ((Class) getCode.CancelReason(41 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        10024 - TextUtils.getOffsetAfter("", 0),
                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 12278)))
                        .getMethod("values", String.class).invoke(null, logArgs);
            } catch (Throwable e) {
                // Method.invoke wraps exceptions in InvocationTargetException, so the cause is
                // rethrown to surface the real exception. The wrapper itself is rethrown only when
                // there is no cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Data inputData = getInputData();
            Data.Builder schemaBuilder = new Data.Builder();
            // The key is preset to an empty string, so the output always contains it even when no
            // XML is produced.
            schemaBuilder.putString("carbon_xml_data", "");

            Exception failure = null;
            try {
                Document xml;
                // This is the static document from createWorkRequest, read as a Node so
                // hasChildNodes can be checked.
                Node current = pendingDocument;
                if (current != null && current.hasChildNodes()) {
                    // With secondaryCounter at 0, next is 99, which is odd, so processXml is
                    // called with the stored document.
                    int next = secondaryCounter + 99;
                    primaryCounter = next % 128;
                    if (next % 2 != 0) {
                        xml = processXml(pendingDocument);
                    } else {
                        processXml(pendingDocument);
                        throw null;
                    }
                } else if (inputData != null) {
                    // For example, after createWorkRequest has set primaryCounter to 23, next is
                    // 148, which is even, so buildXmlDocument runs.
                    int next = primaryCounter + 125;
                    secondaryCounter = next % 128;
                    if (next % 2 == 0) {
                        xml = buildXmlDocument(inputData);
                    } else {
                        buildXmlDocument(inputData);
                        throw null;
                    }
                } else {
                    // Reached only when the stored document is null or has no children and there
                    // is no input data. A childless document is still serialized.
                    xml = pendingDocument;
                    int next = primaryCounter + 97;
                    secondaryCounter = next % 128;
                }

                // A null document skips serialization, and the output keeps the empty string.
                if (xml != null) {
                    int next = primaryCounter + 97;
                    secondaryCounter = next % 128;
                    String xmlString;
                    try {
                        Object[] serializeArgs = {xml};
                        // The document is turned into a string by a static method named valueOf on
                        // the class returned by getCode.CancelReason.
                        xmlString = (String) ((Class) getCode.CancelReason(Color.red(0) + 42,
                                11138 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (61397 - (ViewConfiguration.getFadingEdgeLength() >> 16))))
                                .getMethod("valueOf", Document.class).invoke(null, serializeArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // An empty serialization is not stored, so the preset empty value remains.
                    if (!TextUtils.isEmpty(xmlString)) {
                        schemaBuilder.putString("carbon_xml_data", xmlString);
                    }
                }
            } catch (Exception ex) {
                // Only Exception subclasses are kept for reporting; an Error escapes to the outer
                // handler.
                failure = ex;
            }

            if (failure != null) {
                Object[] messageArgs = {failure.getMessage()};
                try {
                    // The three arguments follow the (Throwable, String, Object[]) signature
                    // looked up below: the exception, a template with a {0} slot, and an array
                    // holding the exception's message.
                    Object[] logArgs = new Object[3];
                    logArgs[2] = messageArgs;
                    logArgs[1] = "Can not close the writer when transform the XML data for engine request. Details: {0}";
                    logArgs[0] = failure;
                    int lookupId = 41 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int lookupOffset = (KeyEvent.getMaxKeyCode() >> 16) + 10024;
                    // complexToFloat(0) returns 0.0, so the sign expression adds 0 and the char
                    // argument is 12278.
                    float complexToFloat = TypedValue.complexToFloat(0);
                    ((Class) getCode.CancelReason(lookupId, lookupOffset,
                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 12278)))
                            .getMethod("values", Throwable.class, String.class, Object[].class).invoke(null, logArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Success is returned even after a reported failure; in that case the output carries
            // only the empty string.
            return Worker.Result.success(schemaBuilder.build());
        } catch (Throwable thrown) {
            // Any checked throwable is rethrown unchanged, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * The document is stored statically rather than passed as input data. The three values come
     * from no-arg methods named put, ClientDeviceConfigListenerNotFoundException and BuildConfig,
     * invoked on source, and each must return a String or the cast fails. The worker is delayed by
     * timeout milliseconds.
     */
    public static OneTimeWorkRequest createWorkRequest(Document xmlDocument, Object source, long timeout) {
        try {
            pendingDocument = xmlDocument;
            Data.Builder schemaBuilder = new Data.Builder();

            // getEdgeSlop() is far below 65536, so the shift gives 0 and the key length is 4.
            int firstKeyLength = (ViewConfiguration.getEdgeSlop() >> 16) + 4;
            Object[] firstKeyHolder = new Object[1];
            decode("", firstKeyLength, firstKeyHolder);
            String firstKey = ((String) firstKeyHolder[0]).intern();
            String firstValue;
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Passing null as the parameter types selects a no-arg method, which is invoked on
                // the source instance.
                firstValue = (String) ((Class) getCode.CancelReason((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                        + 34, TextUtils.lastIndexOf("", '0') + 1009, (char) Gravity.getAbsoluteGravity(0, 0)))
                        .getMethod("put", null).invoke(source, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            schemaBuilder.putString(firstKey, firstValue);

            // normalizeMetaState(0) is 0, so this key is 5 chars long.
            int secondKeyLength = KeyEvent.normalizeMetaState(0) + 5;
            Object[] secondKeyHolder = new Object[1];
            decode("", secondKeyLength, secondKeyHolder);
            String secondKey = ((String) secondKeyHolder[0]).intern();
            String secondValue;
            try {
                secondValue = (String) ((Class) getCode.CancelReason(View.MeasureSpec.getSize(0) + 35,
                        1008 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) Color.blue(0)))
                        .getMethod("ClientDeviceConfigListenerNotFoundException", null).invoke(source, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            schemaBuilder.putString(secondKey, secondValue);

            // getMaximumDrawingCacheSize() is 1536000, which is below 2^24, so the shift gives 0
            // and the length is 11.
            int thirdKeyLength = 11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] thirdKeyHolder = new Object[1];
            decode("", thirdKeyLength, thirdKeyHolder);
            String thirdKey = ((String) thirdKeyHolder[0]).intern();
            String thirdValue;
            try {
                int lookupId = ImageFormat.getBitsPerPixel(0) + 36;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                thirdValue = (String) ((Class) getCode.CancelReason(lookupId,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1007,
                        (char) Gravity.getAbsoluteGravity(0, 0))).getMethod("BuildConfig", null).invoke(source, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            schemaBuilder.putString(thirdKey, thirdValue);

            // The tag lets callers look up or cancel these requests as a group.
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CreateCarbonGeoPackageWorker.class)
                    .addTag("CreateCarbonGeoPackageWorker")
                    .setInputData(schemaBuilder.build())
                    .setInitialDelay(timeout, TimeUnit.MILLISECONDS)
                    .build();
            // With secondaryCounter at 0, primaryCounter becomes 23, which decides the later
            // branch taken in doWork.
            int next = secondaryCounter + 23;
            primaryCounter = next % 128;
            return request;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private Document processXml(Document processedDocument) throws ParserConfigurationException, XPathExpressionException {
        // Both parity branches below create the same XPath object from the default factory, so the
        // counter changes nothing here apart from updating primaryCounter.
        int next = secondaryCounter + 79;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            XPathFactory.newInstance().newXPath();
            throw null;
        }
        XPathFactory.newInstance().newXPath();
        throw null;
    }

    /**
     * Produces a document with one root element. The root has one attribute and two text child
     * elements, and all four values come from inputData under decoded keys. The DocumentBuilder
     * comes from a static no-arg method named values.
     */
    private static Document buildXmlDocument(Data inputData) throws ParserConfigurationException {
        try {
            int next = primaryCounter + 35;
            secondaryCounter = next % 128;
            DocumentBuilder documentBuilder;
            try {
                documentBuilder = (DocumentBuilder) ((Class) getCode.CancelReason(41 - TextUtils.indexOf("", '0'),
                        TextUtils.lastIndexOf("", '0') + 11139,
                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 61397))).getMethod("values", null)
                        .invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // newDocument creates an empty DOM tree; every node below is created from it so the
            // nodes can be appended to it.
            Document document = documentBuilder.newDocument();

            Object[] firstKeyHolder = new Object[1];
            decode("", 4 - View.resolveSizeAndState(0, 0, 0), firstKeyHolder);
            String firstChildText = inputData.getString(((String) firstKeyHolder[0]).intern());

            Object[] secondKeyHolder = new Object[1];
            // Color.rgb(0, 0, 0) is -16777216, so the length is -16777211 + 16777216 = 5.
            decode("", -16777211 - Color.rgb(0, 0, 0), secondKeyHolder);
            String secondChildText = inputData.getString(((String) secondKeyHolder[0]).intern());

            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The sign of the process CPU time is added, so the key length is 11 when the time is
            // positive and 10 when it is zero.
            int attributeKeyLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10;
            Object[] attributeKeyHolder = new Object[1];
            decode("", attributeKeyLength, attributeKeyHolder);
            String rootAttributeValue = inputData.getString(((String) attributeKeyHolder[0]).intern());

            Object[] rootNameHolder = new Object[1];
            decode("", 4 - TextUtils.getTrimmedLength(""), rootNameHolder);
            Element rootElement = document.createElement(((String) rootNameHolder[0]).intern());

            Object[] attributeNameHolder = new Object[1];
            decode("", 11 - View.combineMeasuredStates(0, 0), attributeNameHolder);
            // getString returns the stored value for the key, or null when the key is absent.
            rootElement.setAttribute(((String) attributeNameHolder[0]).intern(), rootAttributeValue);

            Object[] firstChildNameHolder = new Object[1];
            decode("", TextUtils.indexOf("", "", 0, 0) + 4, firstChildNameHolder);
            Node firstChild = document.createElement(((String) firstChildNameHolder[0]).intern());
            firstChild.setTextContent(firstChildText);
            rootElement.appendChild(firstChild);

            Object[] secondChildNameHolder = new Object[1];
            decode("", MotionEvent.axisFromString("") + 6, secondChildNameHolder);
            Node secondChild = document.createElement(((String) secondChildNameHolder[0]).intern());
            secondChild.setTextContent(secondChildText);
            rootElement.appendChild(secondChild);

            // The root is attached after its children are filled in, which makes it the document
            // element.
            document.appendChild(rootElement);

            // primaryCounter + 1 must be even for the document to be returned.
            int last = primaryCounter + 1;
            secondaryCounter = last % 128;
            if (last % 2 == 0) {
                return document;
            }
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a block-ciphered string; the result is stored in out[0]
    private static void decode(String encoded, int length, Object[] out) {
        // The input is read two chars at a time, so it must have an even length, and length may
        // not exceed that length.
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        String result;
        // DecoderState.position is a shared static cursor, so it is reset and advanced only while
        // DecoderState.lock is held.
        synchronized (DecoderState.lock) {
            char[] decoded = new char[charArray.length];
            DecoderState.position = 0;
            char[] block = new char[2];
            while (DecoderState.position < charArray.length) {
                block[0] = charArray[DecoderState.position];
                block[1] = charArray[DecoderState.position + 1];
                // Because every result is cast to char, only the low 16 bits of sum matter. It
                // falls by 40503 in each of the 16 rounds, 648048 in total.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Addition binds tighter than XOR, so this subtracts (left + sum) ^ ((left <<
                    // 4) + keyA) ^ ((left >>> 5) + keyE).
                    char newRight = (char) (right - (left + sum ^ (left << 4) + keyA ^ (left >>> 5) + keyE));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + keyC;
                    // The first char is updated from the already-updated second char, so the two
                    // lines of each round must stay in this order.
                    block[0] = (char) (left - ((newRight >>> 5) + keyD ^ mixed));
                    sum -= 40503;
                }
                int position = DecoderState.position;
                decoded[position] = block[0];
                decoded[position + 1] = block[1];
                DecoderState.position = position + 2;
            }
            // Only the first length decoded chars are kept, so extra chars from the last pair are
            // dropped.
            result = new String(decoded, 0, length);
        }
        out[0] = result;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so the cast to T never checks anything and a checked
        // throwable leaves undeclared. The RuntimeException return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
