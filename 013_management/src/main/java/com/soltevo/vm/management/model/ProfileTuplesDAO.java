package com.soltevo.vm.management.model;

import lombok.Data;

@Data
public class ProfileTuplesDAO {
}
