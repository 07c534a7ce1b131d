/*
 * Holds a response with an integer code, a message and a nested DataBean that describes a unit:
 * identifiers, version strings, counters, a timestamp, a FramesBean and a list of DeviceSnsBean
 * entries. Every field is filled and read only through plain getters and setters, with no checks
 * or copies, so callers share the same list and nested objects. DeviceSnsBean entries can be put
 * in order by their sequence value through compareTo.
 */
package com.elberel.sjdl.entity;

import com.elberel.sjdl.utils.LogUtils;

import java.util.List;

public class PopListData {
    /**
     * The int fields read 0 until set, while msg and data read null, so callers must check data
     * before reading any nested value.
     */
    private int code;
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean groups the payload. timestamp is a long, so values beyond the int range fit, while
     * lockNum and the two counters are plain ints with no range checks.
     */
    public static class DataBean {
        private String sn;
        private String version;
        private String systemVersion;
        private String simCardNo;
        private long timestamp;
        private int slotType;
        private int bwCount;
        private int rsCount;
        private String simSignal;
        private int lockNum;
        private FramesBean frames;
        /**
         * The getter returns this same list reference, so sorting it in place also reorders what
         * the DataBean holds.
         */
        private List<DeviceSnsBean> deviceSns;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getSlotType() {
            return slotType;
        }

        public void setSlotType(int slotType) {
            this.slotType = slotType;
        }

        public String getSimCardNo() {
            return simCardNo;
        }

        public void setSimCardNo(String simCardNo) {
            this.simCardNo = simCardNo;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public int getBwCount() {
            return bwCount;
        }

        public void setBwCount(int bwCount) {
            this.bwCount = bwCount;
        }

        public int getRsCount() {
            return rsCount;
        }

        public void setRsCount(int rsCount) {
            this.rsCount = rsCount;
        }

        public String getSimSignal() {
            return simSignal;
        }

        public void setSimSignal(String simSignal) {
            this.simSignal = simSignal;
        }

        public FramesBean getFrames() {
            return frames;
        }

        public void setFrames(FramesBean frames) {
            this.frames = frames;
        }

        public List<DeviceSnsBean> getDeviceSns() {
            return deviceSns;
        }

        public void setDeviceSns(List<DeviceSnsBean> deviceSns) {
            this.deviceSns = deviceSns;
        }

        public int getLockNum() {
            return lockNum;
        }

        public void setLockNum(int lockNum) {
            this.lockNum = lockNum;
        }

        /**
         * Declares no fields or methods, so an instance carries no data of its own.
         */
        public static class FramesBean {
        }

        /**
         * Comparable lets a list of these be sorted by sequence alone; sn, energy, lock and
         * slotLock play no part in the order.
         */
        public static class DeviceSnsBean implements Comparable<DeviceSnsBean> {
            private String sn;
            private int sequence;
            private int energy;
            private int lock;
            private int slotLock;

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public int getSequence() {
                return sequence;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public int getEnergy() {
                return energy;
            }

            public void setEnergy(int energy) {
                this.energy = energy;
            }

            public int getLock() {
                return lock;
            }

            public void setLock(int lock) {
                this.lock = lock;
            }

            @Override
            public int compareTo(DeviceSnsBean o) {
                // Integer.compare returns a negative, zero or positive value without subtracting,
                // so extreme sequences cannot overflow to the wrong sign. For sequences 3 and 5 it
                // returns -1, which places 3 first; equal sequences return 0.
                int i = Integer.compare(getSequence(), o.getSequence());
                // Every comparison passes its result to LogUtils.loge, so sorting n entries logs
                // one line for each comparison the sort makes.
                LogUtils.loge("sorte : " + i);

                return i;
            }

            public int getSlotLock() {
                return slotLock;
            }

            public void setSlotLock(int slotLock) {
                this.slotLock = slotLock;
            }
        }
    }
}
