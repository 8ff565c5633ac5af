package com.torravio.processor.maintenance;

import com.torravio.dto.management.Detail;

/** Stand-in for the Torravio framework: a maintenance command that the processor runs on a message. */
public abstract class MaintenanceCommand {

    public abstract Detail executeNormal(Detail pDetail) throws Exception;

    public abstract Detail executeReverse(Detail pDetail) throws Exception;

}
