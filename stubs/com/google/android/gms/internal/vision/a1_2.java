// Stand-in for the vision library's protobuf output (not rebuilt): hands writes on to protobuf-javalite's CodedOutputStream.
package com.google.android.gms.internal.vision;

import app.adapter.MultiAdapter;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public class a1_2 {
    public final CodedOutputStream out;
    // The writer that nested messages go through; MultiAdapter's constructor sets it.
    public MultiAdapter b;

    public a1_2(OutputStream stream) {
        out = CodedOutputStream.newInstance(stream);
    }

    private interface Write {
        void run() throws IOException;
    }

    private static void io(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void E(int fieldNumber, int wireType) {
        io(() -> out.writeTag(fieldNumber, wireType));
    }

    public void R(long value) {
        io(() -> out.writeFixed64NoTag(value));
    }

    public void T(int value) {
        io(() -> out.writeFixed32NoTag(value));
    }

    public void F(long value) {
        io(() -> out.writeUInt64NoTag(value));
    }

    public void D(int value) {
        io(() -> out.writeInt32NoTag(value));
    }

    public void C(byte value) {
        io(() -> out.write(value));
    }

    public void G(y0_2 bytes) {
        io(() -> out.writeBytesNoTag(bytes.bytes));
    }

    public void L(int value) {
        io(() -> out.writeUInt32NoTag(value));
    }

    public void flush() {
        io(out::flush);
    }
}
