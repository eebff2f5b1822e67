package com.velvetec.workmanager;

import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.WorkSpec;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * A request to run a Worker once.
 */
public final class OneTimeWorkRequest extends WorkRequest {

    OneTimeWorkRequest(UUID id, WorkSpec workSpec, Set<String> tags) {
        super(id, workSpec, tags);
    }

    public static final class Builder {
        /**
         * One id per builder: request and spec share this UUID, and building twice gives two
         * requests with the same id.
         */
        private final UUID id = UUID.randomUUID();
        private final WorkSpec workSpec;
        /**
         * Insertion order is kept, and a repeated tag is stored once.
         */
        private final Set<String> tags = new LinkedHashSet<>();

        public Builder(Class<? extends Worker> workerClass) {
            workSpec = new WorkSpec(id.toString(), workerClass.getName());
            // Empty input by default, so input is never null unless setInputData(null) is called.
            workSpec.input = new Data.Builder().build();
        }

        public Builder setInitialDelay(long duration, TimeUnit unit) {
            // Stored in milliseconds, e.g. (2, MINUTES) gives 120000.
            workSpec.initialDelay = unit.toMillis(duration);
            return this;
        }

        public Builder setInputData(Data inputData) {
            workSpec.input = inputData;
            return this;
        }

        public Builder addTag(String tag) {
            tags.add(tag);
            return this;
        }

        public OneTimeWorkRequest build() {
            // The spec and tag set are shared, not copied, so later builder calls change requests
            // already built.
            return new OneTimeWorkRequest(id, workSpec, tags);
        }
    }
}
